/*
 * Checks the classroom whiteboard in both directions between the signed-in user and the other
 * participant, whom the test acts as through the base class's token and id. Drawing strokes, undo,
 * redo and clear each send a sync event. The test reads those events, fetches the image the other
 * side would fetch, and decodes its pixels. Going the other way, it posts a board image and text
 * as the other participant and checks the room shows them. It also checks that a student's
 * read-only text pad never echoes the tutor's text back.
 */
package com.dralavik.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dralavik.R;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.function.IntPredicate;

/** The classroom's whiteboard (FragmentClassroomHomeWhiteboard): a tutor draws and types for a student, whom the test plays. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the boards sent and shown are real images
public class WhiteboardTest extends ClassroomTabTest {

    private String text(int id) {
        return ((TextView) room.findViewById(id)).getText().toString();
    }

    private void draw(float fromX, float fromY, float toX, float toY) {
        View pad = room.findViewById(R.id.drawingPad);
        long start = SystemClock.uptimeMillis();
        // A stroke is a down, one move and an up sharing the same down time, spaced 20 ms apart
        // and dispatched straight to the pad.
        pad.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(start, start + 20, MotionEvent.ACTION_MOVE, toX, toY, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(start, start + 40, MotionEvent.ACTION_UP, toX, toY, 0));
        // Idling lets the pad's handlers, including the sync they send, run before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The board the student's app fetches after the n-th sync event it heard. */
    private Bitmap boardSent(int n) throws Exception {
        // The sync event carries only a key. The image itself is fetched by that key, as the other
        // participant's app does.
        String key = lastHeard("sync_whiteboard", n).getString("canvas_key");
        String canvas = new JSONObject(api().getAPIForClassroomGetWhiteboardImage(otherToken, "" + other.id, sessionId,
                "{\"canvas_key\":\"" + key + "\"}").execute().body().string()).getString("canvas");
        // The canvas comes back as a data URL; stripping its PNG prefix leaves the Base64 of the
        // image bytes.
        byte[] png = Base64.decode(canvas.replace("data:image/png;base64,", ""), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    private static boolean any(Bitmap board, IntPredicate pixel) {
        // Copies every pixel into one array, row by row, and returns at the first that matches.
        int[] pixels = new int[board.getWidth() * board.getHeight()];
        board.getPixels(pixels, 0, board.getWidth(), 0, 0, board.getWidth(), board.getHeight());
        for (int p : pixels) if (pixel.test(p)) return true;
        return false;
    }

    @Test
    public void theTutorsBoardReachesTheStudentAndTheStudentsBoardShows() throws Exception {
        inClassroom("tutor", "sync_whiteboard", "sync_text_editor");
        ((TabLayout) room.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Tab index 1, selected just above, is the whiteboard; idling lets its fragment attach
        // before its views are used.
        shadowOf(Looper.getMainLooper()).idle();

        ((SeekBar) room.findViewById(R.id.seekBarStroke)).setProgress(9);
        ((SeekBar) room.findViewById(R.id.seekBarStrokeAlpha)).setProgress(3);
        // Stroke progress 9 is labelled 100 and alpha progress 3 is labelled 30%; the strokes
        // below use these settings.
        assertEquals("Stroke Width (100)", text(R.id.tvStrokeWidth));
        assertEquals("Stroke Alpha (30%)", text(R.id.tvStrokeAlpha));
        room.findViewById(R.id.btnSelectColor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog chroma = ShadowDialog.getLatestDialog();
        List<SeekBar> rgb = viewsIn(chroma.getWindow().getDecorView(), SeekBar.class);
        // The color dialog's three seek bars are taken in layout order as red, green and blue, so
        // 255, 0, 0 sets pure red.
        rgb.get(0).setProgress(255);
        rgb.get(1).setProgress(0);
        rgb.get(2).setProgress(0);
        ((androidx.appcompat.app.AlertDialog) chroma).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        draw(40, 40, 160, 160);
        assertEquals("Undo ( 1 )", text(R.id.btnUndo));
        // The stroke is semi-transparent red over white, so the check asks for strong red with
        // green in a middle band and blue kept low, not for one exact color.
        assertTrue(any(boardSent(1), p -> Color.red(p) > 200 && Color.green(p) > 30 && Color.green(p) < 150 && Color.blue(p) < 150));
        draw(200, 40, 200, 160);
        room.findViewById(R.id.btnUndo).performClick();
        // Undo moves the second stroke onto the redo stack, leaving one stroke to undo and one to
        // redo.
        assertEquals("Undo ( 1 )", text(R.id.btnUndo));
        assertEquals("Redo ( 1 )", text(R.id.btnRedo));
        room.findViewById(R.id.btnRedo).performClick();
        assertEquals("Undo ( 2 )", text(R.id.btnUndo));
        // Clearing empties the undo history, and a fully white image in the sixth sync shows the
        // clear reached the other side.
        room.findViewById(R.id.btnClearBoard).performClick();
        assertEquals("Undo ( 0 )", text(R.id.btnUndo));
        assertFalse(any(boardSent(6), p -> p != Color.WHITE)); // two strokes, undo, redo, and the clear (sent twice)

        Bitmap green = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        green.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The other participant's board is sent as a PNG data URL without line breaks, the same
        // form the app sends.
        String board = "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        api().getAPIForSEndWhiteboardCanvas(otherToken, "" + other.id, sessionId, toMe("canvas", board)).execute();
        ImageView shown = room.findViewById(R.id.imgBehindDrawing);
        // The received board is placed behind the drawing pad once fetched and decoded. The wait
        // holds until a bitmap is there.
        waitFor(() -> shown.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) shown.getDrawable()).getBitmap() != null);
        // The middle pixel of the 10 by 10 board must be the pure green that was sent.
        assertEquals(Color.GREEN, ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(5, 5));

        // The letters button first shows a notice dialog, which must be closed before typing in
        // the text pad.
        room.findViewById(R.id.btnSelectLaters).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick(); // the Arabic keyboard notice
        ((TextView) room.findViewById(R.id.TypingPad)).setText("Alif Ba Ta");
        // Setting the pad's text sends one sync carrying the visibility flag and the full text,
        // both as strings.
        assertEquals("{\"visibility\":\"true\",\"text\":\"Alif Ba Ta\"}", heard("sync_text_editor", 1));
    }

    @Test
    public void aStudentSeesTheTutorsTextAndDoesNotSendItBack() throws Exception {
        inClassroom("student", "sync_text_editor", "select_sura");
        // Sent as the tutor, so this text should appear in the student's pad.
        api().getAPIForSEndWhiteboardSendText(otherToken, "" + other.id, sessionId, toMe("visibility", "true", "text", "Alif Ba Ta")).execute();
        waitFor(() -> text(R.id.TypingPad).equals("Alif Ba Ta"));
        settle();
        room.findViewById(R.id.btnNext).performClick(); // the student's next event, which the tutor hears after any echo
        heard("select_sura", 1);
        // The later select_sura event was heard while no text event was, so the student did not
        // send the tutor's text back.
        assertEquals("", heard("sync_text_editor", 0));

        // Recreating the activity checks that the pad stays disabled for the student after a
        // configuration change.
        controller.recreate(); // a rotation
        room = controller.get();
        assertFalse(room.findViewById(R.id.TypingPad).isEnabled()); // read-only for a student
    }
}
