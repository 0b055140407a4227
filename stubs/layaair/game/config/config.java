// Stand-in for the LayaAir engine's settings (a game engine no registry serves): the key=value
// lines of config.ini; CheckNetwork=1 turns the network check on.
package layaair.game.config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class config {
    private static final config INSTANCE = new config();
    private final Map<String, String> mProperties = new HashMap<>();
    public boolean m_bCheckNetwork = false;

    public static config GetInstance() {
        return INSTANCE;
    }

    public void init(InputStream in) {
        mProperties.clear();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                int eq = line.indexOf('=');
                if (eq > 0 && !line.trim().startsWith("#")) {
                    mProperties.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        m_bCheckNetwork = "1".equals(getProperty("CheckNetwork", "0"));
    }

    public String getProperty(String key, String defaultValue) {
        String value = mProperties.get(key);
        return value != null ? value : defaultValue;
    }
}
