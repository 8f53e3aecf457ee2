// Stand-in for the Chroma colour-picker library (me.priyesh.chroma), which no served repository
// holds: a dialog with a colour swatch and one slider per channel (red, green, blue), starting at
// the initial colour. OK reports the chosen opaque colour to the listener; Cancel reports nothing.
package me.priyesh.chroma;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class ChromaDialog extends DialogFragment {
    private static final String ARG_INITIAL_COLOR = "initial_color";
    private static final String[] CHANNELS = {"Red", "Green", "Blue"};

    private ColorSelectListener listener;
    private final SeekBar[] bars = new SeekBar[3];
    private View swatch;

    public static class Builder {
        private int initialColor = Color.GRAY;
        private ColorMode colorMode = ColorMode.RGB;
        private ColorSelectListener listener;

        public Builder initialColor(int initialColor) {
            this.initialColor = initialColor;
            return this;
        }

        /**
         * The mode is kept in the builder but never passed to the dialog, which always shows red,
         * green and blue bars, unlike the library, whose picker lays out the channels of the
         * chosen mode.
         */
        public Builder colorMode(ColorMode colorMode) {
            this.colorMode = colorMode;
            return this;
        }

        public Builder onColorSelected(ColorSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public ChromaDialog create() {
            ChromaDialog dialog = new ChromaDialog();
            Bundle args = new Bundle();
            args.putInt(ARG_INITIAL_COLOR, initialColor);
            dialog.setArguments(args);
            dialog.listener = listener;
            return dialog;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int color = requireArguments().getInt(ARG_INITIAL_COLOR);
        int[] values = {Color.red(color), Color.green(color), Color.blue(color)};
        int padding = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, 0);
        swatch = new View(requireContext());
        content.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, padding * 4));
        for (int i = 0; i < 3; i++) {
            TextView label = new TextView(requireContext());
            label.setText(CHANNELS[i]);
            content.addView(label);
            bars[i] = new SeekBar(requireContext());
            bars[i].setMax(255);
            bars[i].setProgress(values[i]);
            bars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    swatch.setBackgroundColor(selectedColor());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            content.addView(bars[i]);
        }
        swatch.setBackgroundColor(selectedColor());

        return new AlertDialog.Builder(requireContext())
                .setView(content)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onColorSelected(selectedColor());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private int selectedColor() {
        return Color.rgb(bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress());
    }
}
