/*
 * Plain record for one download: an id, a name, a target path and a size, plus running and
 * finished flags that both start false.
 */
package unnamed;

public class DownloadItem {

	int id;
	public String name;
	public String path;
	public int size;
	boolean running;
	public boolean finished;
	
	public DownloadItem(int id, String name, String path, int size){
		this.id = id;
		this.name = name;
		this.path = path;
		this.size = size;
		
		running = false;
		finished = false;
	}
}
