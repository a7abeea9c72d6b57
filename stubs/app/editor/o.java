// Stand-in for the Qiniu record setting (R8 name, also read under its readable member names).
package app.editor;

public class o {
    public String cacheFolder;
    public String videoFilepath;
    public long maxRecordDuration = 10000L;

    /** Sets the folder that holds the recorded sections. */
    public void c(String folder) {
        cacheFolder = folder;
    }

    public void setVideoFilepath(String path) {
        videoFilepath = path;
    }

    public void setMaxRecordDuration(long ms) {
        maxRecordDuration = ms;
    }
}
