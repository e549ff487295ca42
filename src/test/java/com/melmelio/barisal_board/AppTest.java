/*
 * Robolectric tests drive MainActivity through its spinners, roll field, buttons and menu, then
 * check the latest toast or the next recorded activity start. Robolectric only records started
 * activities, so open takes the next recorded intent and builds that activity itself. The network
 * test runs the stub results server in-process and routes HTTP through it as a proxy. The sheet
 * tests feed ActivityShowResult hand-made JSON through ResultCache.
 */
package com.melmelio.barisal_board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import support.network.ResultRequestTask;
import support.util.ResultCache;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own activity, already created,
     * started and resumed by setup().
     */
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void startOpensMainWithExamAndYearLists() {
        Intent launch = main.getPackageManager().getLaunchIntentForPackage(main.getPackageName());
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        // Moves the paused main looper's clock past the splash's two-second delay, so the posted
        // runnable runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        MainActivity opened = open(splash, MainActivity.class);
        assertEquals("HSC", opened.examSpinner.getItemAtPosition(3));
        assertEquals(4, opened.examSpinner.getCount());
        assertEquals(17, opened.yearSpinner.getCount());
    }

    @Test
    public void resetClearsExamYearAndRoll() {
        // Exam 2 and year 3 are non-default picks, so the reset has something to clear.
        submit(2, 3, "");
        main.resetButton.performClick();
        assertEquals(0, main.examSpinner.getSelectedItemPosition());
        assertEquals(0, main.yearSpinner.getSelectedItemPosition());
        assertEquals("", main.rollEditText.getText().toString());
    }

    @Test
    public void submitAsksForExamThenYearThenRoll() {
        // Each call leaves one field at position 0 or blank, so the toast shows which check fails
        // first; a roll of one space is rejected like an empty one.
        assertEquals("Select Exam Name", submit(0, 1, "1"));
        assertEquals("Select Year", submit(2, 0, "1"));
        assertEquals("Enter roll number", submit(2, 1, " "));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void menuAboutShowsAboutText() {
        clickMenu(R.id.item_about);
        TextView text = open(main, AboutMCC.class).findViewById(R.id.about_text);
        assertEquals(main.getString(R.string.about_us_text), text.getText().toString());
    }

    @Test
    public void menuShareStartsChooserWithAppText() {
        clickMenu(R.id.item_share);
        // createChooser wraps the send intent, so the original is read back from the chooser's
        // EXTRA_INTENT.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(main.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    // Against stubs/ResultServer.java, started here unless -Dhttp.proxyPort names a running one.
    @Test
    public void submitShowsTheStudentsResultSheet() throws Exception {
        // When no proxy port is set, the stub is started on a free port and all HTTP goes through
        // it as a proxy, so requests for any host reach it.
        if (System.getProperty("http.proxyPort") == null) {
            String port = String.valueOf(freePort());
            // Looked up by name and invoked by reflection, so the class must be on the test
            // classpath; main returns after start(), leaving the server running in the background.
            Class.forName("ResultServer").getMethod("main", String[].class).invoke(null, (Object) new String[] {port});
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", port);
        }
        ActivityShowResult sheet = lookup("100001");
        assertEquals("RAHIM UDDIN", sheet.nameView.getText().toString());
        assertEquals("A+", sheet.resultView.getText().toString());
        assertEquals(3, sheet.gradeTable.getChildCount());
        // An unknown roll still opens the sheet, with an empty name.
        assertEquals("", lookup("999999").nameView.getText().toString());
    }

    @Test
    public void unreachableServerToastsAndOpensNothing() throws Exception {
        // freePort has closed its socket, so nothing listens on that port and the connection
        // fails.
        new ResultRequestTask(main).execute("http://127.0.0.1:" + freePort() + "/", "", true);
        await();
        assertEquals("Could not reach the result server", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void sheetGradesSexAndSubjects() {
        // Each band pairs a GPA string with the grade the sheet must show; for example, 3.50 must
        // give A-, and both 0.99 and the text null give F.
        for (String band : new String[] {"5.00 A+", "4.00 A", "3.50 A-", "3.00 B", "2.00 C", "1.00 D", "0.99 F", "null F"}) {
            String[] gpaGrade = band.split(" ");
            assertEquals(band, gpaGrade[1], sheet(gpaGrade[0], "M", "X:A,Y:B").resultView.getText().toString());
        }
        // Only an exact M reads as MALE; F, a lowercase f and 1 all show FEMALE.
        for (String sex : new String[] {"1", "F", "f", "M"}) {
            assertEquals(sex.equals("M") ? "MALE" : "FEMALE", sheet("5.00", sex, "X:A,Y:B").sexView.getText().toString());
        }
        ActivityShowResult failed = sheet("null", "M", "FAIL");
        assertEquals("FAIL", failed.resultView.getText().toString());
        assertEquals(View.GONE, failed.gradeTable.getVisibility());
        // JSON without a DATA key must end in an error toast.
        ResultCache.json = "{ERROR:'No result'}";
        Robolectric.buildActivity(ActivityShowResult.class).setup();
        assertEquals("Could not read the result", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the newest toast, which may come from an earlier call if this submit raises none.
     */
    String submit(int exam, int year, String roll) {
        main.examSpinner.setSelection(exam);
        main.yearSpinner.setSelection(year);
        main.rollEditText.setText(roll);
        main.submitButton.performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    ActivityShowResult lookup(String roll) throws InterruptedException {
        // Picks exam position 2 and the position of 2025 in the activity's year array.
        submit(2, Arrays.asList(main.years).indexOf("2025"), roll);
        await();
        return open(main, ActivityShowResult.class);
    }

    // The request runs on a real thread: wait for it, then run its reply on the main looper.
    void await() throws InterruptedException {
        // Polls up to 200 times, every 50 ms, for about ten seconds in all. It stops once a start
        // or a toast is recorded; peek leaves the intent for open to take.
        for (int i = 0; i < 200 && shadowOf(main).peekNextStartedActivity() == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    void clickMenu(int id) {
        // Fills a fake menu and selects the item directly, with no toolbar to click.
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        main.onOptionsItemSelected(menu.findItem(id));
    }

    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity also removes the intent, so each call sees the following start.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static ActivityShowResult sheet(String gpa, String sex, String subjects) {
        // The JSON is mostly unquoted; LTRGD is quoted because its value holds commas and colons,
        // such as X:A,Y:B.
        ResultCache.json = "{DATA:[{NAME:N,FATHER:F,MOTHER:M,ROLL_NO:1,SESSION:S,GPA:'" + gpa
                + "',BOARD_NAME:B,EXAM_NAME:E,SEX:'" + sex + "',LTRGD:'" + subjects + "'}]}";
        return Robolectric.buildActivity(ActivityShowResult.class).setup().get();
    }

    static int freePort() throws Exception {
        // Port 0 lets the system pick a free port.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
