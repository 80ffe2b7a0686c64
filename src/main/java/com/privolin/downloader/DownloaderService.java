/*
 * Connects this app to the Google Play expansion-file downloader by supplying the licensing public
 * key, the salt and the alarm receiver class that the library's service asks for.
 */
package com.privolin.downloader;

import com.privolin.main_activity.App;
import com.videotouchfirsttrial.logger.Logger;

// You must use the public key belonging to your publisher account
public class DownloaderService extends com.google.android.vending.expansion.downloader.impl.DownloaderService {
        /**
         * Captured once when this class loads, so App.onCreate must already have run
         * initPublicKey.
         */
        public static final String BASE64_PUBLIC_KEY = App.global().publicKey;
        // You should also modify this salt
        public static final byte[] SALT = new byte[] { 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
        };
        @Override
        public String getPublicKey() {
        		Logger.log(Logger.LogLevel.INFO , "got to getPublic key");
                return BASE64_PUBLIC_KEY;
        }
        @Override
        public byte[] getSALT() {
                return SALT;
        }
        @Override
        public String getAlarmReceiverClassName() {
                return AlarmReciever.class.getName();
        }
}
