/*
 * Runs a shared whiteboard inside ActivityClassroom where a pen layer and a typing pad take turns
 * on screen. Each finished stroke is captured from layDrawing as a PNG, stored as Base64 in
 * drawingLists and shown behind a cleared pad, and drawingCurrentPosition walks this list for undo
 * and redo. When student control is enabled and the class is not a demo, the snapshot now showing
 * is passed to the activity to send, and a non-student's typed text is passed on the same way.
 * Images and text coming from the activity arrive through the two public update methods.
 */
package com.dralavik.ui.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.dralavik.R;
import com.dralavik.databinding.DialogForGiveInformationBinding;
import com.dralavik.databinding.FragmentClassroomHomeWhiteboardBinding;
import com.dralavik.ui.activity.ActivityClassroom;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import me.priyesh.chroma.ChromaDialog;
import me.priyesh.chroma.ColorMode;
import me.priyesh.chroma.ColorSelectListener;

import models.AppObj;
import models.WhiteBoardImage;

import utils.Methods;

public class FragmentClassroomHomeWhiteboard extends Fragment
{
    /**
     * Set by the second constructor or by onAttach; every handler reads the isStudent, isInDemo
     * and isStudentControlEnabled flags from it.
     */
    private ActivityClassroom mContext;
    private FragmentClassroomHomeWhiteboardBinding binding;
    private int selectedColor = Color.BLACK;
    /**
     * Index into drawingLists of the snapshot now showing; -1 means nothing is shown, and undo can
     * bring it back to -1.
     */
    private int drawingCurrentPosition = -1;
    /**
     * Snapshots in stroke order. Entries after drawingCurrentPosition are the ones that redo can
     * bring back.
     */
    private ArrayList<WhiteBoardImage> drawingLists = new ArrayList<>();
    /**
     * True while the typing pad is showing and the pen pad is hidden. updatePadsVisibility only
     * swaps the views when the requested state differs from this flag.
     */
    private boolean isEdittingSelected = false;
    private AppObj appObj;

    public FragmentClassroomHomeWhiteboard()
    {
    }

    /**
     * Reads the stored AppObj here so the keyboard-message preference is ready before the view is
     * built.
     */
    public FragmentClassroomHomeWhiteboard(ActivityClassroom context)
    {
        this.mContext = context;
        appObj = Methods.getAppObject(Realm.getDefaultInstance());

    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // A fragment that the system recreates comes through the no-argument constructor.
        if (mContext == null)
        {
            mContext = (ActivityClassroom) context;
            appObj = Methods.getAppObject(Realm.getDefaultInstance());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_classroom_home_whiteboard, container, false);

        // Min and max width are set to the same value, so the stroke has a fixed width with no
        // speed variation; 3 matches seek bar progress 2.
        binding.drawingPad.setMaxWidth(3);
        binding.drawingPad.setMinWidth(3);

        binding.seekBarStroke.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // The pen width is progress + 1, so progress 0 still gives a width of 1. For
                // example, progress 2 gives width 3, and the label shows 30.
                binding.drawingPad.setMaxWidth(progress + 1);
                binding.drawingPad.setMinWidth(progress + 1);
                binding.tvStrokeWidth.setText("Stroke Width (" + (progress + 1) * 10 + ")");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {

            }
        });

        binding.seekBarStrokeAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                binding.tvStrokeAlpha.setText("Stroke Alpha (" + progress * 10 + "%)");

                // The alpha seek bar counts transparency, not opacity: progress 4 gives (int)(255
                // * 0.6) = 153. The RGB part of selectedColor is kept, so picking a colour and
                // picking an alpha do not undo each other.
                selectedColor = Color.argb((int) (255 * (1 - progress / 10F)), Color.red(selectedColor), Color.green(selectedColor), Color.blue(selectedColor));

                binding.drawingPad.setPenColor(selectedColor);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {

            }
        });


        binding.btnSelectColor.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                new ChromaDialog.Builder()
                    .initialColor(selectedColor)
                    .colorMode(ColorMode.RGB)
                    .onColorSelected(new ColorSelectListener()
                    {
                        @Override
                        public void onColorSelected(int color)
                        {
                            // Only the RGB of the picked colour is used; the alpha set by the seek
                            // bar is kept.
                            selectedColor = Color.argb(Color.alpha(selectedColor), Color.red(color), Color.green(color), Color.blue(color));

                            binding.drawingPad.setPenColor(selectedColor);
                        }
                    })
                    .create()
                    .show(mContext.getSupportFragmentManager(), "ChromaDialog");
            }
        });


        binding.btnClearBoard.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                clearAllDesigns();
            }
        });


        binding.btnRedo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Redo stops at the last snapshot, but the view is refreshed and resent even when
                // nothing moved.
                if (drawingCurrentPosition < drawingLists.size() - 1)
                {
                    drawingCurrentPosition++;
                }

                notifyDrawingUpdated(true);
            }
        });

        binding.btnUndo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Undo may go down to -1, which shows an empty board.
                if (drawingCurrentPosition >= 0)
                {
                    drawingCurrentPosition--;
                }

                notifyDrawingUpdated(true);
            }
        });

        binding.btnSelectPancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                updatePadsVisibility(false, true);
            }
        });

        binding.btnSelectLaters.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                updatePadsVisibility(true, true);
            }
        });


        // Students cannot type; they only see text that the activity sets through
        // updateWhiteboardTypingPadVisibility. The letters button stays hidden for them until that
        // text is non-empty.
        if (mContext.isStudent)
        {
            binding.TypingPad.setEnabled(false);
            binding.TypingPad.setFocusable(false);
            binding.TypingPad.setClickable(false);
        }
        else
        {
            binding.btnSelectLaters.setVisibility(View.VISIBLE);
        }

        binding.TypingPad.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Every edit of a non-student resends the whole text along with whether the typing
                // pad is showing. Empty text is never sent, and a student's text only comes from
                // updateWhiteboardTypingPadVisibility.
                if (!mContext.isStudent && binding.TypingPad.getText().toString().length() > 0 && !mContext.isInDemo)
                {
                    mContext.doCallForSendWhiteBoardText(binding.TypingPad.getText().toString(), binding.TypingPad.getVisibility() == View.VISIBLE);
                }

                // When a student's pad is emptied, the letters button is hidden and the view goes
                // back to the pen pad; any other text shows the button.
                if (mContext.isStudent && binding.TypingPad.getText().toString().length() == 0)
                {
                    binding.btnSelectLaters.setVisibility(View.GONE);
                    updatePadsVisibility(false, true);
                }
                else
                {
                    binding.btnSelectLaters.setVisibility(View.VISIBLE);
                }

            }
        });

        binding.drawingPad.setOnSignedListener(new SignaturePad.OnSignedListener()
        {
            @Override
            public void onStartSigning()
            {

            }

            @Override
            public void onSigned()
            {
                // A new stroke drops every snapshot after the current one, so the redo history is
                // lost. For example, with 5 entries at position 2, entries 4 and 3 are removed,
                // the new snapshot becomes entry 3, and the position becomes 3.
                if (drawingCurrentPosition >= 0)
                {
                    if (drawingCurrentPosition != drawingLists.size() - 1)
                    {
                        while (drawingLists.size() > drawingCurrentPosition + 1)
                        {
                            drawingLists.remove(drawingLists.size() - 1);
                        }
                    }
                }
                else
                {
                    // At position -1, after undoing everything, the whole history is dropped.
                    drawingLists.clear();
                }

                // The snapshot is taken from layDrawing, not from the pad alone. This is why
                // notifyDrawingUpdated can clear the pad and show the snapshot behind it without
                // losing any strokes.
                drawingLists.add(new WhiteBoardImage(convertBitmapToBase64(loadBitmapFromView(binding.layDrawing))));

                drawingCurrentPosition = drawingLists.size() - 1;

                notifyDrawingUpdated(true);
            }

            @Override
            public void onClear()
            {

            }
        });

        return binding.getRoot();
    }

    private Bitmap loadBitmapFromView(RelativeLayout layDrawing)
    {
        // Uses the measured size, so this needs a view that has been measured; a zero width or
        // height makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(layDrawing.getMeasuredWidth(), layDrawing.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        layDrawing.layout(0, 0, layDrawing.getMeasuredWidth(), layDrawing.getMeasuredHeight());
        layDrawing.draw(c);
        return b;
    }

    private void clearAllDesigns()
    {
        binding.drawingPad.clear();
        binding.imgBehindDrawing.setImageBitmap(null);
        // The state is reset before notifyDrawingUpdated, so that method takes its empty-board
        // branch and sends the empty snapshot itself.
        drawingCurrentPosition = -1;
        drawingLists.clear();
        notifyDrawingUpdated(true);

        if (mContext.isStudentControlEnabled && !mContext.isInDemo)
        {
            // This sends a second empty snapshot, right after the one sent from
            // notifyDrawingUpdated.
            mContext.doCallForSendWhiteBoardCanvas(getEmptyWhiteBoardImage());
        }

        // The view always goes back to the pen pad, and the text is not resent.
        updatePadsVisibility(false, false);
    }

    private void updatePadsVisibility(boolean isToShowInputPad, boolean isToCheckTheInputContent)
    {
        if (isToShowInputPad && !isEdittingSelected)
        {
            isEdittingSelected = true;

            binding.btnSelectPancel.setBackgroundColor(ContextCompat.getColor(mContext, R.color.textColorDark));
            binding.btnSelectLaters.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
            binding.TypingPad.setVisibility(View.VISIBLE);
            binding.drawingPad.setVisibility(View.GONE);


            if (!mContext.isStudent && appObj.isCanShowArabicKeyboardMessage())
            {
                showMessageBoxForArabicKeyboard();
            }


        }
        else if (!isToShowInputPad && isEdittingSelected)
        {
            isEdittingSelected = false;

            binding.btnSelectPancel.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
            binding.btnSelectLaters.setBackgroundColor(ContextCompat.getColor(mContext, R.color.textColorDark));
            binding.TypingPad.setVisibility(View.GONE);
            binding.drawingPad.setVisibility(View.VISIBLE);
        }

        // The text is sent only when asked and only by a non-student outside a demo, together with
        // whether the pad is now visible.
        if (isToCheckTheInputContent && !mContext.isStudent && binding.TypingPad.getText().toString().length() > 0 && !mContext.isInDemo)
        {
            mContext.doCallForSendWhiteBoardText(binding.TypingPad.getText().toString(), binding.TypingPad.getVisibility() == View.VISIBLE);
        }

    }

    private String getEmptyWhiteBoardImage()
    {
        // Takes the current contents of layDrawing through the drawing cache. Callers clear the
        // pad and the background image first, which is what makes the result empty.
        binding.layDrawing.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(binding.layDrawing.getDrawingCache());
        binding.layDrawing.setDrawingCacheEnabled(false);

        return convertBitmapToBase64(bitmap);
    }

    /**
     * Redraws the board from drawingCurrentPosition. It clears the live strokes, updates both
     * button counts and shows the current snapshot behind the pad. The argument only decides
     * whether the result is sent.
     */
    public void notifyDrawingUpdated(boolean shouldMustSendToStudent)
    {
        binding.drawingPad.clear();

        // Both counts come from the position alone. With 3 snapshots at position 0, the buttons
        // read Undo ( 1 ) and Redo ( 2 ).
        binding.btnUndo.setText("Undo ( " + (1 + drawingCurrentPosition) + " )");
        binding.btnRedo.setText("Redo ( " + (drawingLists.size() - 1 - drawingCurrentPosition) + " )");

        if (drawingCurrentPosition >= 0)
        {
            binding.imgBehindDrawing.setImageBitmap(convertBase64ToBitmap(drawingLists.get(drawingCurrentPosition).getBase64()));

            if (shouldMustSendToStudent && mContext.isStudentControlEnabled && !mContext.isInDemo)
            {
                mContext.doCallForSendWhiteBoardCanvas(drawingLists.get(drawingCurrentPosition).getBase64());
            }

        }
        else
        {
            binding.imgBehindDrawing.setImageBitmap(null);

            if (shouldMustSendToStudent && mContext.isStudentControlEnabled && !mContext.isInDemo)
            {
                mContext.doCallForSendWhiteBoardCanvas(getEmptyWhiteBoardImage());
            }
        }

    }

    /**
     * Called with text and a visibility from the activity. Passing false keeps this from sending
     * the same text back.
     */
    public void updateWhiteboardTypingPadVisibility(boolean typingViewVisibility, String typingContent)
    {
        binding.TypingPad.setText(typingContent);

        updatePadsVisibility(typingViewVisibility, false);
    }

    /**
     * A received image is appended and made current without trimming redo entries or refreshing
     * the button counts. The image is not resent.
     */
    public void updateWhiteboardImage(String strImage)
    {
        drawingLists.add(new WhiteBoardImage(strImage));

        drawingCurrentPosition = drawingLists.size() - 1;

        binding.imgBehindDrawing.setImageBitmap(convertBase64ToBitmap(strImage));
    }

    private String convertBitmapToBase64(Bitmap imageBitmap)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect and the transparency of
        // strokes is kept.
        imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] imageBytes = baos.toByteArray();

        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    private Bitmap convertBase64ToBitmap(String img)
    {
        byte[] imageBytes = Base64.decode(img, Base64.DEFAULT);
        // BitmapFactory returns null for bytes it cannot decode, and setImageBitmap(null) then
        // shows nothing.
        Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

        return decodedImage;

    }

    /**
     * Shown to non-students each time the typing pad opens, until they tick the box. The dialog
     * cannot be cancelled, so only OK closes it.
     */
    private void showMessageBoxForArabicKeyboard()
    {
        DialogForGiveInformationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_for_give_information, null, false);


        final AlertDialog scheduleDialog = new AlertDialog.Builder(mContext).setView(binding.getRoot())
            .setCancelable(false)
            .show();

        binding.btnOK.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The setting is only written when the box is ticked, and the write happens inside
                // a Realm transaction on appObj.
                if (binding.checkBoxNotShowAgain.isChecked())
                {
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    appObj.setCanShowArabicKeyboardMessage(false);
                    realm.commitTransaction();
                }

                scheduleDialog.dismiss();
            }
        });

    }
}
