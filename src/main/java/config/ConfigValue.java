package config;

/**
 * Value type held by DataHolder's second form.
 */
public class ConfigValue {
}
