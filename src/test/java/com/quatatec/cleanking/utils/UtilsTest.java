/*
 * Checks helpers from CommonUtils, DateUtils, CompressUtils, BitmapUtils, AnimUtils and
 * RxViewUtils under Robolectric. It covers package lists, battery percent, the input filter and
 * click guard, HMAC hex, launch intents, span ranges, calendar arithmetic, decompression, view
 * snapshots, a scale animation stepped frame by frame and throttled clicks on virtual time.
 */
package com.quatatec.cleanking.utils;

import static com.quatatec.cleanking.utils.CommonUtils.*;
import static com.quatatec.cleanking.utils.clean.DateUtils.*;
import static java.nio.charset.StandardCharsets.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Application;
import android.content.Intent;
import android.content.pm.*;
import android.text.*;
import android.text.style.*;
import android.view.View;

import com.quatatec.cleanking.utils.anim.AnimUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowChoreographer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.*;
import java.util.*;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final View view = new View(app);

    private void install(String name, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void installedApps() {
        // The baseline counts packages already present. Of the two added, only the one without
        // FLAG_SYSTEM joins the random list, a maximum of 1 caps that list, and the system list
        // holds just the flagged package.
        int users = getAllReadyInstallApps(app).size();
        install("com.tencent.mm", 0);
        install("a.sys", ApplicationInfo.FLAG_SYSTEM);
        assertEquals(users + 1, getRandomMaxCountInstallApp(app, 9).size());
        assertEquals(1, getRandomMaxCountInstallApp(app, 1).size());
        assertEquals(1, getSystemInstallApps(app, 9).size());
        assertTrue(isInstallWeiXin(app) && !isInstallQQ(app));
    }

    @Test
    public void packageNames() {
        // A name needs a dot, and each segment must begin with a letter; underscores and digits
        // may follow.
        assertTrue(isLegalPackageName("com.my_app2"));
        assertFalse(isLegalPackageName("com") || isLegalPackageName("com.2x"));
    }

    @Test
    public void batteryPercent() {
        // Level 3 of scale 20 gives 3 * 100 / 20 = 15 percent.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 3).putExtra("scale", 20));
        assertEquals(15, getElectricityNum(app));
    }

    @Test
    public void emojiFilterAndClickGuard() {
        // stand-in pattern "" matches all
        assertEquals("", getEmojiFilter().filter("ab", 0, 2, new SpannedString(""), 0, 0));
        // The first call records the click time and gives false. The second, made at once, falls
        // inside the guard interval.
        assertFalse(isFastDoubleClick());
        assertTrue(isFastDoubleClick());
    }

    @Test
    public void hmacSha256() { // RFC 4231 case 2
        // The key is Jefe, and the result is the 32-byte MAC as 64 lower-case hex digits.
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
                hashByHmacSHA256("what do ya want for nothing?", "Jefe"));
    }

    @Test
    public void homeAndFileIntents() throws IOException {
        gotoDesktop(app);
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        File file = new File(app.getFilesDir(), "a.txt");
        openFileSafe(app, file.getPath());
        Intent intent = shadowOf(app).getNextStartedActivity();
        // a.txt is never created, so the intent rests on the path alone. Its data path is the
        // canonical path behind a /root segment.
        assertEquals("text/plain", intent.getType());
        assertEquals("/root" + file.getCanonicalPath(), intent.getData().getPath());
        // With checkActivities on, starting an activity that nothing handles throws. The last call
        // passes only if openFileSafe catches that.
        shadowOf(app).checkActivities(true);
        openFileSafe(app, file.getPath()); // no viewer: no crash
    }

    @Test
    public void spanRanges() {
        // With 1 and 3 the colour span ends at 1 + 3 = 4, while the size span starts at 1.
        Spanned text = inertColorText("hello", 1, 3, 7);
        assertEquals(4, text.getSpanEnd(text.getSpans(0, 5, ForegroundColorSpan.class)[0]));
        text = zoomText("hello", 2f, 1, 3);
        assertEquals(1, text.getSpanStart(text.getSpans(0, 5, RelativeSizeSpan.class)[0]));
    }

    /**
     * GregorianCalendar counts months from 0, so 1 is February. Times are half past the hour in
     * the default time zone.
     */
    private static long feb(int year, int day, int hour) {
        return new GregorianCalendar(year, 1, day, hour, 30).getTimeInMillis();
    }

    @Test
    public void fixedDates() {
        Date leap = new Date(feb(2024, 29, 23));
        // getMonth is 1-based: 2024 * 10000 + 2 * 100 + 29 = 20240229.
        assertEquals(20240229, getYear(leap) * 10000 + getMonth(leap) * 100 + getDay(leap));
        assertTrue(isDaySame(feb(2024, 29, 0), feb(2024, 29, 23)));
        assertFalse(isDaySame(feb(2024, 29, 1), feb(2020, 29, 1)));
        long start = getTodayStartTimestamp();
        assertTrue(isToday(start) && !isToday(start - 1) && checkTimeOver(0, 3));
        // 3,723,000 ms = 3723 s = 1 h, 2 min, 3 s.
        assertEquals("01:02:03", timeFormat(3_723_000L));
        assertEquals(Arrays.asList("2020", "2021"), getYears(2020, 2));
    }

    @Test
    public void gzipAndPlainBytes() throws IOException {
        byte[] gzip = {31, -117, 8, 0, 0, 0, 0, 0, 0, -1, 123, -74, -93, 21, 0, 31, 38, -32, -29, 3, 0, 0, 0}; // "清"
        // The gzip bytes travel as ISO-8859-1 text, one char per byte, so none of them change.
        // Plain UTF-8 bytes come back as the same text.
        assertEquals("清", CompressUtils.decompress(new String(gzip, ISO_8859_1)));
        assertEquals("清", CompressUtils.decompress("清".getBytes(UTF_8)));
    }

    @Test
    public void viewToBitmap() {
        // layout alone gives the view its 30 by 20 size, and the snapshot takes the view's height.
        view.layout(0, 0, 30, 20);
        assertEquals(20, BitmapUtils.convertViewToBitmap(view).getHeight());
    }

    /**
     * Each step advances the paused main looper by 10 ms, which is one frame, and then reads
     * scaleY.
     */
    private float scaleAfter(int frames) {
        for (int i = 0; i < frames; i++) {
            shadowMainLooper().idleFor(10, TimeUnit.MILLISECONDS);
        }
        return view.getScaleY();
    }

    @Test
    public void scaleAnimation() {
        ShadowChoreographer.setPaused(true); // a frame per idle call; the first starts the steps
        var set = AnimUtils.getInstance().playScaleAnimation(view, 100);
        // Twelve frames, the first spent starting, give 110 ms, and the scale has reached 1.1. Six
        // more bring it down while the set still runs, and ten more settle it at 1, which fits 100
        // ms up and 100 ms back.
        assertEquals(1.1f, scaleAfter(12), 0.001f);
        assertTrue(scaleAfter(6) < 1.1f && set.isRunning());
        assertEquals(1f, scaleAfter(10), 0);
    }

    @Test
    public void throttledClicks() {
        TestScheduler time = new TestScheduler();
        // Routing the computation scheduler to a TestScheduler lets advanceTimeBy move the
        // throttle window. Of the two quick clicks only one counts, and the click after 1200 ms
        // makes the total 2.
        RxJavaPlugins.setComputationSchedulerHandler(s -> time);
        int[] clicks = {0};
        RxViewUtils.clicks(view, click -> clicks[0]++);
        view.performClick();
        view.performClick();
        time.advanceTimeBy(1200, TimeUnit.MILLISECONDS);
        view.performClick();
        // Resetting before the assertion removes the handler even when the count is wrong.
        RxJavaPlugins.reset();
        assertEquals(2, clicks[0]);
    }
}
