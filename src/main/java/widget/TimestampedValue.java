package widget;

import android.os.SystemClock;

/**
 * Uptime is monotonic but pauses in deep sleep, so ages exclude sleep.
 */
public class TimestampedValue<T> {
  public final T value;
  public long createdUptimeMillis;

  public TimestampedValue(T value) {
    this.value = value;
    // Record the value's creation time on the monotonic uptime clock.
    this.createdUptimeMillis = SystemClock.uptimeMillis();
  }
}
