/*
 * Describes a video by its id and title, and derives from the id a thumbnail image URL and an
 * autoplay embed URL. getList returns a fixed catalogue of these entries and ignores the instance
 * it is called on, so any Training, even one made with the no-arg constructor, can produce the
 * list.
 */
package models;

import java.util.ArrayList;

public class Training {

    private String videoId;
    private String name;
    private String image;
    private String url;

    public Training() {
    }

    /**
     * The id is spliced into both URL templates only here, so changing videoId later through
     * setVideoId leaves image and url unchanged.
     */
    public Training(String videoId, String name) {
        this.videoId = videoId;
        this.name = name;
        this.image = "https://img.youtube.com/vi/"+videoId+"/mqdefault.jpg";
        this.url = "http://www.youtube.com/embed/"+videoId+"?autoplay=1";
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Builds a new list of twelve entries on every call, in display order; the last two are built
     * from empty ids and names.
     */
    public ArrayList<Training>  getList(){
        ArrayList<Training> val = new ArrayList<>();

        val.add(new Training("UGJ_gVJkoOE", "How do I create a tutor profile?"));
        val.add(new Training("mUWQ1kEP5bk", "How do I create a teaching schedule?"));
        val.add(new Training("gq2knTm7y50", "How do I check if my system is set up properly?"));
        val.add(new Training("xUtkX9Ubc58", "Chrome Settings"));
        val.add(new Training("xHyzbAnhaxQ", "Firefox Settings"));
        val.add(new Training("VdsB4gRvQn4", "How do I connect with students?"));
        val.add(new Training("RZtBw94bFLk", "How do I accept an invite from a student?"));
        val.add(new Training("IC_tD7jsPvM", "How do I start a Classroom session?"));
        val.add(new Training("48DSmwfLuOY", "How do I operate the Classroom?"));
        val.add(new Training("0SmHslk3p7E", "What do I do if the Classroom does not work?"));
        val.add(new Training("", ""));
        val.add(new Training("", ""));

        return val;
    }
}
