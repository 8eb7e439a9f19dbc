/*
 * Plain holder for the update section that ConfigManager saves under "app_version_config".
 */
package app.config2;

public class AppVersionConfig {
    public String lastVersion;
    public String newFeature;
    public boolean forceUpdate;
}
