package adapter;

//get set method of artist list
public class ArtistList {

	/**
	 * Shown as the row text and used as the favourite key.
	 */
	String artistName;

	public String getArtistName() {
		return artistName;
	}

	public void setArtistName(String artistName) {
		this.artistName = artistName;
	}

}
