/*
 * Checks for a newer version once, inside the constructor, and blocks until it is done. It fetches
 * a JSON array of files from the URL with the id appended, takes the last entry's name, keeps its
 * last space-separated word without a leading "v", and compares that with the plugin's version.
 * getResult then reports DISABLED, FAIL_NOVERSION, NO_UPDATE, UPDATE_AVAILABLE or FAIL_DBO.
 */
package Threads;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.bukkit.plugin.java.JavaPlugin;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class Updater {
	
	public enum UpdateType { NO_DOWNLOAD }
	
	public enum UpdateResult { SUCCESS, NO_UPDATE, DISABLED, FAIL_DOWNLOAD, FAIL_DBO, FAIL_NOVERSION, FAIL_BADID, FAIL_APIKEY, UPDATE_AVAILABLE }
	
	private UpdateResult result;
	
	// An empty updater.url disables the check. Nothing is downloaded.
	public Updater(JavaPlugin plugin, int id, File file, UpdateType type, boolean announce){
		// The updater.url system property replaces the default endpoint. The project id is
		// appended directly, so the URL must end ready for it.
		String url = System.getProperty("updater.url", "https://servermods.forgesvc.net/servermods/files?projectIds=");
		if(url.isEmpty()){
			result = UpdateResult.DISABLED;
			return;
		}
		try{
			URLConnection c = new URL(url + id).openConnection();
			// Five-second limits. A timeout throws and ends up as FAIL_DBO.
			c.setConnectTimeout(5000);
			c.setReadTimeout(5000);
			JSONArray files = (JSONArray) JSONValue.parseWithException(new InputStreamReader(c.getInputStream(), "UTF-8"));
			if(files.isEmpty()){
				result = UpdateResult.FAIL_NOVERSION;
				return;
			}
			// For [{"name":"A v1.0"},{"name":"A v1.1"}] the last entry gives "A v1.1", its last
			// word "v1.1", and so "1.1".
			String[] name = ((String) ((JSONObject) files.get(files.size() - 1)).get("name")).split(" ");
			String latest = name[name.length - 1].replaceFirst("^v", "");
			// A plain string comparison, so any difference from the plugin's version counts as an
			// update.
			result = latest.equals(plugin.getDescription().getVersion()) ? UpdateResult.NO_UPDATE : UpdateResult.UPDATE_AVAILABLE;
		}catch(Exception e){
			result = UpdateResult.FAIL_DBO;
		}
	}
	public UpdateResult getResult(){
		return result;
	}
}
