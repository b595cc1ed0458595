package adapter;

//get set of lyric
public class LyricList {

	String lyricName;

	public String getLyricName() {
		return lyricName;
	}

	public void setLyricName(String lyricName) {
		this.lyricName = lyricName;
	}
	
}
