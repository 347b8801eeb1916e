/*
 * Wraps a ConfigImpl as the config source and reads the input format option from it.
 */
package unnamed;

public final class InputConfigAdapter implements ConfigProvider, InputFormatConfig, OptionReader {
   public final ConfigImpl config;

   public InputConfigAdapter(ConfigImpl config) {
      this.config = config;
   }

   @Override
   public ConfigOptions getConfig() {
      return this.config;
   }

   @Override
   public int getInputFormat() {
      // A null option value throws on unboxing.
      return (Integer) this.retrieveOption(InputFormatOptions.INPUT_FORMAT);
   }
}
