package simple.batttery.alarm;
import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.Timer;

public class startservisb extends Service {
    public static int batteryLevel;
    public static int batteryLevelThreshold;
    public static boolean alarmEnabled2;
    public static boolean alarmDone;
    public static Timer alarmTimer;
    public static long alarmTime;
    public static String nextAlarmText = "";
    public static int cycleCount;
    static startservisb mostCurrent;
    public static BA processBA;

    public static String _brojac_tick() throws Exception {
        _bat_ikone();
        // Clamped at zero so an overdue alarm reads 0:0:0 instead of a negative countdown, and so
        // the remaining == 0 branch below fires on every tick after the deadline.
        long remaining = (long) Common.Max(0.0, alarmTime - DateTime.getNow());
        int hours = (int) (remaining / 3.6E06);
        // Hours are split off first, so minutes stay in 0-59; for example 5,430,000 ms gives 1
        // hour, 30 minutes and 30 seconds.
        int minutes = (int) ((remaining % 3600000L) / 60000.0);
        int seconds = (int) ((remaining % 60000L) / 1000.0);
        // Only the long periods (12h, 6h, 3h) show hours in the countdown
        if (main.alarmPeriod != 43200 && main.alarmPeriod != 21600 && main.alarmPeriod != 10800) {
            nextAlarmText = BA.NumberToString(minutes) + ":" + BA.NumberToString(seconds);
        } else {
            nextAlarmText = BA.NumberToString(hours) + ":" + BA.NumberToString(minutes) + ":"
                    + BA.NumberToString(seconds);
        }
        // The counter only advances once it has been set to 1 at expiry, then stops at 6, so
        // onLevelDropped runs on each tick after the fifth tick following an expiry.
        if (cycleCount >= 1 && cycleCount < 6) {
            cycleCount++;
        }
        if (cycleCount >= 6) {
            onLevelDropped();
        }
        // This block reruns on every tick while the deadline stays passed, which is why alarmDone
        // and the timer-enabled checks keep the alarm from being re-armed repeatedly.
        if (remaining == 0L) {
            cycleCount = 1;
            if (!alarmDone) {
                if (alarmEnabled2 && batteryLevel >= main.upperLimit) {
                    if (main.upperLimit > 0) {
                        if (main.continuousMode) {
                            Common.CallSubNew(processBA, onLevelReached(), BA.NumberToString(batteryLevel));
                            if (main.continuousMode && !alarmTimer.getEnabled()) {
                                alarmTimer.setEnabled(true);
                            }
                        }
                    }
                }
                if (!alarmEnabled2 && batteryLevel <= main.lowerLimit) {
                    if (main.continuousMode) {
                        Common.CallSubNew(processBA, onLevelReached(), BA.NumberToString(batteryLevel));
                        if (!alarmTimer.getEnabled()) {
                            alarmTimer.setEnabled(true);
                        }
                    }
                }
            } else {
                alarmTimer.setEnabled(false);
            }
            // Once the level moves back inside the limit, the alarm is closed: alarmDone blocks
            // further alarms and the level is kept in batteryLevelThreshold.
            if (alarmEnabled2 && batteryLevel < main.upperLimit) {
                Common.CallSubNew(processBA, onLevelDropped(), BA.NumberToString(batteryLevel));
                alarmTimer.setEnabled(false);
                alarmDone = true;
                batteryLevelThreshold = batteryLevel;
            }
            if (!alarmEnabled2 && batteryLevel > main.lowerLimit) {
                Common.CallSubNew(processBA, onLevelDropped(), BA.NumberToString(batteryLevel));
                alarmTimer.setEnabled(false);
                alarmDone = true;
                batteryLevelThreshold = batteryLevel;
            }
            _pozicija();
            onAlarm();
            nextAlarmText = "ALARM!!!";
        }
        return "";
    }

    public static String _inicia_brojac(int hours, int minutes, int seconds) throws Exception {
        long now = DateTime.getNow();
        // The offsets are computed as long, so large hour values cannot overflow int.
        alarmTime = now + hours * 3600000L + minutes * 60000L + seconds * 1000L;
        return "";
    }
}
