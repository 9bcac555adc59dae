/*
 * Boots the app against the event server rule and reports what its launcher shows, as the visible
 * texts on standard output and as a PNG picture. The data file is read once into DATA when the
 * class loads. It feeds the rule and also supplies the sign-in credentials, so the first entry of
 * its Users array must carry attendeeId and token. The window is measured and laid out at its own
 * size before printTexts and the picture walk it. Both walks recurse through the view tree and
 * skip any view that is not VISIBLE, together with all its children.
 */
package com.dralatix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.ActionBarContainer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dralatix.quickstart.QMLauncherActivity;
import com.dralatix.testing.EventServerRule;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/**
 * README's start command: runs the app in its host. Starts the event server stand-in with the data
 * file (-Ddata=FILE), signs in its first user, launches the launcher, waits for the event's data,
 * prints the screen's visible texts and writes target/start.png. Not part of the test run.
 * Robolectric draws the screen where its native graphics exist (the start profile turns them on
 * for x86_64); elsewhere the picture is a sketch of the screen's views: their colours and texts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StartRunner {

    /**
     * Resolved when the class initialises, from the data system property or else the sample file.
     * A missing file therefore fails class initialisation, with read's IllegalArgumentException as
     * the cause, before any test method runs.
     */
    private static final String DATA = read(System.getProperty("data", "stubs/sample-data.json"));

    @Rule
    public EventServerRule rule = new EventServerRule(DATA);

    private static String read(String path) {
        try {
            // Decodes the whole file as UTF-8. Any failure, such as a missing or unreadable path,
            // is rethrown with the path in the message.
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read the data file " + path, e);
        }
    }

    @Test
    public void start() throws Exception {
        // Only the first user is used. If the Users array is absent or empty, getJSONArray or
        // getJSONObject throws a JSONException here.
        JSONObject user = new JSONObject(DATA).getJSONArray("Users").getJSONObject(0);
        rule.signIn(user.getString("attendeeId"), user.getString("token"));

        // setup() drives the activity through create, start and resume and makes it visible, so
        // its views exist before the lookup below.
        QMLauncherActivity activity = Robolectric.buildActivity(QMLauncherActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(com.powervote.smc2017.R.id.launcherList);
        // The adapter appears only once the event's data has arrived, so the looper is idled until
        // then; the printed texts and the picture depend on this wait.
        EventServerRule.idleUntil(() -> list.getAdapter() != null);

        View screen = activity.getWindow().getDecorView();
        // EXACTLY specs keep the decor view at its current size but force a fresh measure and
        // layout, so views filled after setup get positions before they are printed or drawn.
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight());
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(screen);

        File png = new File("target/start.png");
        // The graphics mode of this run chooses the path. NATIVE lets the real view drawing code
        // render into a bitmap; any other mode builds the picture in sketch from view properties
        // alone.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } else {
            BufferedImage image = new BufferedImage(screen.getWidth(), screen.getHeight(), BufferedImage.TYPE_INT_ARGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            // The walk starts at the origin, and each child's offset is added on the way down.
            sketch(graphics, screen, 0, 0);
            ImageIO.write(image, "png", png);
        }
        System.out.println("Picture of the screen: " + png.getAbsolutePath());
    }

    /**
     * Draws view at (x, y): its background colour, its text, then its children.
     */
    private static void sketch(Graphics2D graphics, View view, int x, int y) {
        // An invisible or gone view is skipped along with its whole subtree, as in printTexts.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The action bar draws its colour through a wrapper.
        Object background = view instanceof ActionBarContainer ? ReflectionHelpers.getField(view, "mBackground") : view.getBackground();
        // Only plain colour backgrounds are filled. A gradient, an image or a null background
        // leaves the area unpainted, so the parent's fill shows through.
        if (background instanceof ColorDrawable) {
            graphics.setColor(new Color(((ColorDrawable) background).getColor(), true));
            graphics.fillRect(x, y, view.getWidth(), view.getHeight());
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView text = (TextView) view;
            graphics.setColor(new Color(text.getCurrentTextColor(), true));
            // Of the typeface, only boldness is carried over. The font size is the text size in
            // pixels, rounded.
            graphics.setFont(new Font(Font.SANS_SERIF, text.getTypeface() != null && text.getTypeface().isBold() ? Font.BOLD : Font.PLAIN,
                    Math.round(text.getTextSize())));
            // drawString positions the baseline, so one text size is added below the top padding.
            // For example, 14px text with 8px top padding in a view at y=100 gets its baseline at
            // 122.
            graphics.drawString(text.getText().toString(), x + text.getTotalPaddingLeft(),
                    y + text.getTotalPaddingTop() + Math.round(text.getTextSize()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // Child positions are relative to the parent and shifted by the parent's scroll. A
                // list scrolled down by 50px therefore draws its children 50px higher.
                sketch(graphics, child, x + child.getLeft() - view.getScrollX(), y + child.getTop() - view.getScrollY());
            }
        }
    }

    /**
     * Prints the non-empty text of every visible TextView, depth first in child order, each
     * indented by two spaces.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
