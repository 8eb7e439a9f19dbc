/*
 * Loads, caches and saves the app's ad and promotion config as a JSON string in a private
 * SharedPreferences file, and schedules or cancels a repeating reminder alarm from its
 * notification section. getInstance keeps one shared manager built with the first Context it sees.
 * getAdConfig parses the stored "ad_management" string, or a bundled default, once and caches the
 * result in adConfig. fetchConfig hands the remote fetch to a task triggered through the state
 * manager's reload callback. scheduleNotification re-reads the stored string itself rather than
 * using the cache, so it reflects whatever was last saved.
 */
package app.config2;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.squareup.okhttp.MyAlarmReceiver;

import ads.callbacks.AdLog;
import app.callback.ReloadCallback;
import app.stateapi.StateManager;

import app.common.base.config.AppFlags;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigManager {

    /**
     * Shared instance created lazily by getInstance; it is public, so code can also read or assign
     * it directly.
     */
    public static ConfigManager instance;
    public final Context context;
    /**
     * Private preferences file "ConfigManager"; scheduleNotification opens the same file through
     * its own Context argument.
     */
    public final SharedPreferences prefs;


    /**
     * Parsed config cached by getAdConfig. It stays null until a non-empty config string is found,
     * and removeAdItem edits it in place.
     */
    public AdConfig adConfig;

    public ConfigManager(Context context) {
        this.context = context;
        prefs = this.context.getSharedPreferences("ConfigManager", Context.MODE_PRIVATE);
    }

    /**
     * Returns the shared manager, creating it on the first call. The Context from that first call
     * is kept, and the arguments of later calls are ignored.
     */
    public static ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context);
        }
        return instance;
    }

    public AdConfig getAdConfig() {
        // Parsing happens only while the cache is empty, so a later saveAdConfig does not change
        // what this returns once adConfig is set.
        if (adConfig == null) {
            String config = prefs.getString("ad_management", "");
            // The stored string wins; an empty one, meaning nothing has been saved yet, falls back
            // to the default config loaded through AdLog.
            if (config.isEmpty()) {
                config = AdLog.loadDefaultConfig(context, AppFlags.Defaults.AD_CONFIG);
            }
            // If both sources are empty the cache stays null, so the next call tries again instead
            // of keeping the failure.
            adConfig = config.isEmpty() ? null : AdConfig.fromJson(config);
        }
        return adConfig;
    }

    /**
     * Fetches the remote config; when it has answered, ConfigFetchTask downloads the ad config
     * named by key, saves it, schedules the reminder and then runs onFinish.
     */
    public void fetchConfig(String key, Runnable onFinish, Activity activity) {
        // The task gets a fresh one-element boolean array set to false, plus the key, the
        // completion callback and the activity it needs to finish.
        ConfigFetchTask task = new ConfigFetchTask(this, new boolean[]{false}, key, onFinish, activity);
        StateManager manager = StateManager.getInstance();
        // The listener is registered before fetchConfig is called, so it is attached by the time
        // the fetch starts.
        manager.registerListener(new ReloadCallback(manager, task));
        manager.fetchConfig();
    }

    public boolean getHasRatedApp() {
        // Defaults to false when the flag was never saved.
        return prefs.getBoolean("has_rate_app", false);
    }

    public void setHasRatedApp(boolean hasRate) {
        // apply() writes asynchronously, unlike the commit() used by saveAdConfig.
        prefs.edit().putBoolean("has_rate_app", hasRate).apply();
    }

    /**
     * Removes the given entry from the named ad unit only when it is the very same object
     * (reference equality) and its network is "admob"; entries from other networks stay. adConfig
     * is read without a null check, so it must already be loaded, for example by getAdConfig.
     */
    public void removeAdItem(String unitKey, AdNetworkUnit removedAd) {
        AdUnit unit = adConfig.adUnits.get(unitKey);
        if (unit != null) {
            if (unit.units != null) {
                for (int i = 0; i < unit.units.size(); i++) {
                    AdNetworkUnit adNetworkUnit = unit.units.get(i);
                    if (adNetworkUnit == removedAd && removedAd.network.equals("admob")) {
                        unit.units.remove(adNetworkUnit);
                    }
                }
            }
        }
    }

    /**
     * Serialises config back into the "ad_management" JSON string that getAdConfig and
     * scheduleNotification parse; a null config leaves the stored value untouched. Each nested
     * section is built in its own try block. If a section throws, it becomes null, and
     * JSONObject.put with a null value drops the key, so the remaining sections are still saved.
     */
    public void saveAdConfig(AdConfig config) {
        if (config == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            if (config.version != null) {
                jsonObject.put("version", config.version);
            }
            if (config.notificationConfig != null) {
                jsonObject.put("notification_config", NotificationConfig.toJson(config.notificationConfig));
            }
            if (config.intervalConfig != null) {
                JSONObject jsonInters = null;
                try {
                    jsonInters = new JSONObject();
                    // Missing values get defaults on write: an enabled of null becomes true and an
                    // interval of null becomes 30, so {enabled=null, interval=null} is stored as
                    // {"enable":true,"interval":30}.
                    jsonInters.put("enable", config.intervalConfig.enabled == null || config.intervalConfig.enabled);
                    jsonInters.put("interval", config.intervalConfig.interval == null ? 30 : config.intervalConfig.interval);
                } catch (Exception e) {
                    e.printStackTrace();
                    jsonInters = null;
                }
                jsonObject.put("ads_config", jsonInters);
            }
            if (config.promo != null) {
                jsonObject.put("force_download_app", PromoApp.toJson(config.promo));
            }
            if (config.adUnits != null) {
                JSONObject object = null;
                try {
                    object = new JSONObject();
                    for (Map.Entry<String, AdUnit> entry : config.adUnits.entrySet()) {
                        String adUnitName = entry.getKey();
                        AdUnit adUnit = entry.getValue();
                        if (adUnit != null) {
                            // Units whose toJson yields null are skipped instead of being stored
                            // as null entries.
                            JSONObject adUnitObj = AdUnit.toJson(adUnit);
                            if (adUnitObj != null) {
                                object.put(adUnitName, adUnitObj);
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    object = null;
                }
                jsonObject.put("ad_units", object);
            }
            if (config.update != null) {
                JSONObject object = null;
                try {
                    object = new JSONObject();
                    if (config.update.lastVersion != null) {
                        object.put("last_version", config.update.lastVersion);
                    }
                    if (config.update.newFeature != null) {
                        object.put("new_feature", config.update.newFeature);
                    }
                    // forceUpdate is a primitive boolean, so this key is always written, as false
                    // when unset.
                    object.put("force_update", config.update.forceUpdate);
                } catch (Exception e) {
                    e.printStackTrace();
                    object = null;
                }
                jsonObject.put("app_version_config", object);
            }

            if (config.promo != null) {
                jsonObject.put("force_update", PromoApp.toJson(config.promo));
            }

            // Only a non-empty list is written; a null or empty list leaves "recommendation_apps"
            // out of the saved JSON.
            if (config.promos != null && config.promos.size() > 0) {
                JSONArray jdata = null;
                List<PromoApp> list = config.promos;

                if (list != null) {
                    try {
                        jdata = new JSONArray();
                        for (int i = 0; i < list.size(); i++) {
                            JSONObject object = PromoApp.toJson(list.get(i));
                            if (object != null) {
                                jdata.put(object);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        jdata = null;
                    }
                }
                jsonObject.put("recommendation_apps", jdata);
            }

        } catch (Exception e) {
            e.printStackTrace();
            jsonObject = null;
        }
        // commit() writes synchronously, so the new string is persisted before this method
        // returns.
        editor.putString("ad_management", jsonObject.toString()).commit();
    }

    /**
     * Re-parses the stored config on every call. Depending on the notification section, it either
     * reschedules the repeating alarm that fires MyAlarmReceiver or cancels it. With no config, or
     * no notification section, nothing changes.
     */
    public void scheduleNotification(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ConfigManager", Context.MODE_PRIVATE);
        String config = prefs.getString("ad_management", "");
        if (config.isEmpty()) {
            config = AdLog.loadDefaultConfig(context, AppFlags.Defaults.AD_CONFIG);
        }
        AdConfig adConfig2 = config.isEmpty() ? null : AdConfig.fromJson(config);
        if (adConfig2 != null && adConfig2.notificationConfig != null) {
            // A missing enabled value counts as on.
            if (adConfig2.notificationConfig.enabled == null || adConfig2.notificationConfig.enabled) {
                NotificationConfig notificationConfig = adConfig2.notificationConfig;

                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                if (alarmManager != null) {
                    Intent intent = new Intent(context, MyAlarmReceiver.class);
                    intent.putExtra("title", notificationConfig.title);
                    intent.putExtra("content", notificationConfig.content);
                    // Request code 0 together with the MyAlarmReceiver intent identifies one
                    // alarm. Extras are not part of PendingIntent matching, so FLAG_UPDATE_CURRENT
                    // reuses that PendingIntent with the new title and content, and cancel clears
                    // the earlier schedule before the new one is set.
                    int requestCode = 0;

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    if (pendingIntent != null) {
                        alarmManager.cancel(pendingIntent);
                    }
                    Date dateNow = new Date();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(dateNow);
                    // The first trigger is tomorrow at the configured hour and minute, keeping the
                    // current seconds: at 15:20:45, with hour 9 and minute 0, it fires at 09:00:45
                    // the next day.
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    calendar.set(Calendar.HOUR_OF_DAY, notificationConfig.hour);
                    calendar.set(Calendar.MINUTE, notificationConfig.minute);
                    // Converts hours to milliseconds: 24 gives 24*60*60*1000 = 86,400,000.
                    long interval = notificationConfig.intervalHours * 60 * 60 * 1000L;
                    // The alarm is inexact, so the system may shift each delivery to batch it with
                    // other alarms.
                    alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), interval, pendingIntent);
                }

            } else {
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                if (alarmManager != null) {
                    // Built with the same receiver class and request code as the scheduling
                    // branch, so it matches that alarm and cancel removes it.
                    Intent intent = new Intent(context, MyAlarmReceiver.class);

                    int requestCode = 0;
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, 0);
                    if (pendingIntent != null) {
                        alarmManager.cancel(pendingIntent);
                    }
                }
            }
        }
    }
}
