// Stand-in for the messaging plugin's background service: flutterBackgroundExecutor takes each background message intent.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;
import java.util.concurrent.CountDownLatch;

public class FlutterFirebaseMessagingBackgroundService {
    public static final Runner flutterBackgroundExecutor = new Runner();

    public static class Runner {
        public Intent intent;

        // Keeps the intent, then releases the waiting caller.
        public void executeDartCallbackInBackgroundIsolate(Intent intent, CountDownLatch latch) {
            // No Dart code runs here, and the latch drops at once rather than after Dart replies.
            this.intent = intent;
            if (latch != null) {
                latch.countDown();
            }
        }
    }
}
