/*
 * Exercises the DNS SDK's file logger end to end, from records written through the handler's
 * looper, to the upload sent on its timer, to the file being emptied afterwards. The same test
 * checks FileUtils2's trimming. A second test samples CPU use from /proc/stat. A third builds SSL
 * settings from one certificate and checks that the chain trust manager accepts it, while settings
 * built with no certificates, which rely on the system store, reject it.
 */
package com.alibaba.pdns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;

import com.alibaba.pdns.log.FileLogger;
import com.alibaba.pdns.log.FileUtils2;
import com.alibaba.pdns.log.ResourceMonitor;
import com.alibaba.pdns.ssl.SslHelper;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The DNS SDK's log file, its hourly upload, its trimming, the CPU sampler and the SSL trust chain. */
@RunWith(RobolectricTestRunner.class)
public class PdnsLogAndSslTest {

    /**
     * One certificate in PEM text, used both as the server's chain and as the only certificate
     * handed to SslHelper.
     */
    private static final String PEM = ""
            + "-----BEGIN CERTIFICATE-----\n"
            + "MIIByzCCATSgAwIBAgIJAJjoAo+duBuUMA0GCSqGSIb3DQEBCwUAMBUxEzARBgNV\n"
            + "BAMTCnRlc3QubG9jYWwwIBcNMjYxMjExMDI1ODEwWhgPMjEyNjExMTcwMjU4MTBa\n"
            + "MBUxEzARBgNVBAMTCnRlc3QubG9jYWwwgZ8wDQYJKoZIhvcNAQEBBQADgY0AMIGJ\n"
            + "AoGBALrezKfo/UIUAVadycuYyQ2dOFiB8KcWrrUlNS5WuU8APGY9g4kwQYdlQvnB\n"
            + "BSUE3+bWxdOi82WSQ8tXnT6i7SVVfuAyH0AbRTlkxuyORiz+348f2bGKSTziGEE/\n"
            + "mTlL3WJhAN+oTk1tpYzz/ioc5lMeDdj55p26GaI6VVNsRzcjAgMBAAGjITAfMB0G\n"
            + "A1UdDgQWBBTUMTczT+UbWOnBpm4Rx/JIKrYMlDANBgkqhkiG9w0BAQsFAAOBgQBe\n"
            + "OXpnAIXkmXobFC2H58RZiXLWi4YWZmqtEiyP/S7hFeg0XuIFPFK6eYeVEvk9/7LK\n"
            + "4Fmfc8FA4qNb9Enlt+D0zwyE8avmagaW5onSa6D5rs2BVymA+DGOJaLFyeQc4JUb\n"
            + "z/ynQtufCx7ceysNoWcRSksBxtW4ILMF/tGtoaA9zA==\n"
            + "-----END CERTIFICATE-----\n";

    /**
     * Holds the log directory and the trimmed file, and is deleted after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesEachRecordAsJsonAndTrimsTheOldestHalfPastTheLimit() throws Exception {
        // Points the log directory at the temporary folder before the logger is fetched, and sets
        // the account id that each record carries.
        PdnsConfig.logDir = folder.getRoot().getPath();
        DNSResolver.accountId = "acc-1";
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Mounted storage with free blocks registered makes hasEnoughSpace true, which the writes
        // require.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
        assertTrue(FileUtils2.hasEnoughSpace());
        FileLogger logger = FileLogger.getInstance();
        logger.log(FileLogger.LEVEL_1, "a.example", "resolve", "ok");
        // This second record, at LEVEL_2, is written with its type field set to 2.
        logger.log(FileLogger.LEVEL_2, "b.example", "resolve", "fail", false, -1);
        // Records are written on the logger handler's looper, so the queued work has to run before
        // the file is read.
        shadowOf(FileLogger.handler.getLooper()).idle();

        List<String> lines = Files.readAllLines(logger.getLogFile().toPath());
        assertEquals(2, lines.size());
        JSONObject first = new JSONObject(lines.get(0));
        assertEquals("a.example", first.getString("host"));
        // The accountId field is taken from DNSResolver.accountId as set above.
        assertEquals("acc-1", first.getString("accountId"));
        assertEquals(2, new JSONObject(lines.get(1)).getInt("type"));

        // The backend answers "{}" on the upload path, and the logger posts there once uploadUrl
        // is pointed at it.
        Backend backend = new Backend().answer("/pdns/log/upload/", "{}").start();
        FileLogger.uploadUrl = backend.server.url("/pdns/log/upload/").toString();
        // Moving the looper's clock forward by one interval fires the periodic upload.
        shadowOf(FileLogger.handler.getLooper()).idleFor(Duration.ofMillis(FileLogger.intervalMillis));
        // Waits at most 5 seconds; a null result here would make the body check below fail.
        RecordedRequest upload = backend.server.takeRequest(5, TimeUnit.SECONDS);
        backend.stop();
        // The upload body is the file's lines exactly, each one followed by a newline.
        assertEquals(String.join("\n", lines) + "\n", upload.getBody().readUtf8());
        // After a successful upload the file is emptied but left in place, so deleting it
        // afterwards returns true.
        assertEquals(0, logger.getLogFile().length());
        assertTrue(logger.deleteLogFile());

        File file = folder.newFile("big.text");
        // Writes ten lines, line0 to line9, in append mode.
        for (int i = 0; i < 10; i++) FileUtils2.appendLine(file, true, "line" + i);
        // A limit of 1000 is not exceeded, so all ten lines stay.
        FileUtils2.trimFile(file, 1000, 0.5f);
        assertEquals(10, Files.readAllLines(file.toPath()).size());
        // With a limit of 10 the file is over the limit, and a fraction of 0.5 drops the oldest
        // half: of the ten lines, line5 to line9 remain.
        FileUtils2.trimFile(file, 10, 0.5f);
        assertEquals(List.of("line5", "line6", "line7", "line8", "line9"), Files.readAllLines(file.toPath()));
    }

    @Test
    public void samplesTheCpuFromProcStat() {
        // The text is "cpu:" followed by the rate, so parsing starts after those four characters.
        String text = ResourceMonitor.getCpuRateText();
        assertTrue(text, text.startsWith("cpu:"));
        // The rate is checked only where the host lets /proc/stat be read; -1 is accepted, and
        // otherwise the value must lie between 0 and 1.
        if (new File("/proc/stat").canRead()) {
            double rate = Double.parseDouble(text.substring(4));
            assertTrue(text, rate == -1 || (rate >= 0 && rate <= 1));
        }
    }

    @Test
    public void trustsItsOwnCertificateWhenTheSystemDoesNot() throws Exception {
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(PEM.getBytes(StandardCharsets.US_ASCII)));
        // Only the trusted-certificate streams are given; the two null arguments leave out the
        // other inputs.
        SslHelper.SslSettings settings = SslHelper.createSslSettings(
                new java.io.InputStream[]{new ByteArrayInputStream(PEM.getBytes(StandardCharsets.US_ASCII))}, null, null);
        assertNotNull(settings.socketFactory);
        assertTrue(settings.trustManager instanceof SslHelper.ChainTrustManager);
        // Passes when no exception is thrown: the chain trust manager accepts its own certificate.
        settings.trustManager.checkServerTrusted(new X509Certificate[]{cert}, "RSA");

        // An empty stream yields no trust managers, shown as null rather than an empty array.
        assertNull(SslHelper.loadTrustManagers(new ByteArrayInputStream(new byte[0])));
        assertNull(SslHelper.loadKeyManagers(null, "pw"));
        // With no certificates of its own, the settings rely only on the system trust store.
        SslHelper.SslSettings system = SslHelper.createSslSettings(null, null, null);
        try {
            system.trustManager.checkServerTrusted(new X509Certificate[]{cert}, "RSA");
            fail("the system trust store does not know the test certificate");
        } catch (CertificateException expected) {
            // no fallback without certificates of its own
        }
    }
}
