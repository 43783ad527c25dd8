// Stand-in for Bukkit.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

// A YAML file's values, read by dotted paths, falling back to the defaults; set at the top level.
public class FileConfiguration {
    private final Map<String, Object> values;
    private final Map<String, Object> defaults;

    public FileConfiguration(File file, URL defaults) {
        try {
            this.values = file.exists() ? read(file.toURI().toURL()) : new LinkedHashMap<>();
            this.defaults = read(defaults);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static Map<String, Object> read(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            Map<String, Object> map = new Yaml().load(in);
            return map == null ? new LinkedHashMap<>() : map;
        }
    }

    private Object get(String path) {
        for (Object value : List.of(values, defaults)) {
            for (String key : path.split("\\.")) {
                value = value instanceof Map<?, ?> section ? section.get(key) : null;
            }
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    public int getInt(String path) {
        // A value that is not a number gives 0 here; Bukkit gives the default's number instead.
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public String getString(String path, String def) {
        Object value = get(path);
        return value != null ? value.toString() : def;
    }

    public void set(String path, Object value) {
        // The path is stored as one top-level key, dots and all; Bukkit splits a dotted path into
        // nested sections.
        values.put(path, value);
    }

    public void save(File file) {
        try {
            Files.writeString(file.toPath(), new Yaml().dump(values));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
