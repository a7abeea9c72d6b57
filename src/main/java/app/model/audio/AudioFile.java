/*
 * Serializable holder for an audio file's name, title, duration, singer, album, year, type, size
 * and path. Its toString prints every field in a bracketed key=value form such as AudioFile
 * [fileName=a.mp3, title=..., filePath=/x/a.mp3]. The string is built through LogUtils helpers.
 */
package app.model.audio;

import util.log.LogUtils;

public class AudioFile implements java.io.Serializable
{
    /**
     * 文件名称
     */
    public String fileName;

    public String title;

    public int duration;

    public String singer;

    public String album;

    public String year;

    /**
     * 文件类型
     */
    public String type;

    public String size;

    /**
     * 文件路径
     */
    public String filePath;

    @Override
    public String toString()
    {
        // The builder stops after "filePath="; the path value and the closing bracket are passed
        // to LogUtils.concat instead of appended here.
        StringBuilder builder = LogUtils.newBuilder("AudioFile [fileName=").append(fileName)
        .append(", title=").append(title)
        .append(", duration=").append(duration)
        .append(", singer=").append(singer)
        .append(", album=").append(album)
        .append(", year=").append(year)
        .append(", type=").append(type)
        .append(", size=").append(size)
        .append(", filePath=");
        return LogUtils.concat(builder, filePath, "]");
    }
}
