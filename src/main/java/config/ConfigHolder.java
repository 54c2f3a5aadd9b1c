package config;

/** An immutable list of values; ConfigFactory is the one implementation. */
public interface ConfigHolder {
}
