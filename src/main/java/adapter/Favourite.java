package adapter;

//get set of a favourite row in DatabaseHandler
public class Favourite {

	int id;
	String file;

	public Favourite() {
	}

	public Favourite(int id, String file) {
		this.id = id;
		this.file = file;
	}

	public String getFile() {
		return file;
	}

	public void setFile(String file) {
		this.file = file;
	}

}
