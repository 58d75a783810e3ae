/*
 * Timer task that, on each run, measures the time since the reader's p0 timestamp and, once that
 * exceeds 180 seconds, puts a disconnection event into the reader's i, calls cancel on its q0,
 * sets o0 and restarts p0 at the current time.
 */
package unnamed;

import com.zebra.rfid.api3.RFID_EVENT_TYPE;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.TimerTask;

public final class KeepAliveTask extends TimerTask {
    public final com.zebra.rfid.api3.x reader;

    public KeepAliveTask(com.zebra.rfid.api3.x reader) {
        super();
        this.reader = reader;
    }

    @Override
    public final void run() {
        System.out.println("KeepAliveTask");
        com.zebra.rfid.api3.x reader = this.reader;
        LocalDateTime lastKeepAlive = reader.p0;
        // A null timestamp skips the check on this run.
        if (lastKeepAlive != null) {
            LocalDateTime now = LocalDateTime.now();
            Duration diff = Duration.between(lastKeepAlive, now);
            // getSeconds drops the fraction, so 180.9 s gives 180 and does not trigger, while 181
            // s does.
            if (diff.getSeconds() > 180L) {
                System.out.println("NO KEEPALIVE SENT SO DISCONNECTING");

                try {
                    RFID_EVENT_TYPE eventType = RFID_EVENT_TYPE.DISCONNECTION_EVENT;
                    reader.i.put(eventType);
                    reader.q0.cancel();
                } catch (InterruptedException ignored) {
                }

                // These two steps run even if the put was interrupted, and the new timestamp makes
                // the next disconnect wait another full 180 seconds.
                reader.o0 = true;
                reader.p0 = LocalDateTime.now();
            }
        }

    }
}
