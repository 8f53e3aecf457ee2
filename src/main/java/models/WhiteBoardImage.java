package models;

/**
 * One whiteboard state: the board image as base64 PNG text, kept in the undo/redo list.
 */
public class WhiteBoardImage {
    private String base64;

    public WhiteBoardImage(String base64) {
        this.base64 = base64;
    }

    public String getBase64() {
        return base64;
    }
}
