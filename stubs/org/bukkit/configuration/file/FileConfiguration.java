// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class FileConfiguration {
	final Map<String, Object> root;

	// Reads the file, or else the jar's config.yml.
	public FileConfiguration(File file){
		try(InputStream in = file.exists() ? new FileInputStream(file) : getClass().getResourceAsStream("/config.yml")){
			root = new Yaml().load(in);
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
	Object get(String path){
		Object value = root;
		for(String key : path.split("\\.")) value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
		return value;
	}
	public String getString(String path){
		Object value = get(path);
		return value == null ? null : value.toString();
	}
	public boolean getBoolean(String path){ return Boolean.TRUE.equals(get(path)); }
	public long getLong(String path){
		Object value = get(path);
		return value instanceof Number ? ((Number) value).longValue() : 0;
	}
	public List<String> getStringList(String path){
		Object value = get(path);
		// Items are copied without conversion, so a YAML number stays a number at runtime; Bukkit
		// turns such items into strings.
		return value instanceof List ? new ArrayList<>((List<String>) value) : new ArrayList<>();
	}
	// Only the top-level keys are served.
	public Set<String> getKeys(boolean deep){ return new LinkedHashSet<>(root.keySet()); }
	public void set(String path, Object value){
		String[] keys = path.split("\\.");
		Map<String, Object> map = root;
		for(int i = 0; i < keys.length - 1; i++) map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		if(value == null) map.remove(keys[keys.length - 1]);
		else map.put(keys[keys.length - 1], value);
	}
	public void save(File file){
		file.getParentFile().mkdirs();
		try(Writer out = new FileWriter(file)){
			new Yaml().dump(root, out);
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
