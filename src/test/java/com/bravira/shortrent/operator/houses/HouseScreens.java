package com.bravira.shortrent.operator.houses;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bravira.shortrent.operator.AppTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jpeng.jptabbar.JPTabBar;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/** Steps shared by the room-state and house tests: find and tap views by their text or hint. */
public abstract class HouseScreens extends AppTest {

    /** Restarts the backend stand-in with the seed as edit leaves it. */
    protected void reseed(java.util.function.Consumer<JsonObject> edit) throws Exception {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(seed);
        server.stop();
        server = new BackendServer(seed.toString(), new File("target/server-uploads"));
        server.start(8080);
    }

    /** Opens the main screen's tab at this index (0 房态 .. 3 我的). */
    protected void openTab(int index) throws Exception {
        ((JPTabBar) app.find("tab_bar")).tabs.get(index).performClick();
        app.settle(300);
    }

    /** Taps the view showing this text (in the dialog first), or the nearest ancestor that takes clicks. */
    protected void tapText(String text) throws Exception {
        View v = app.dialog() != null ? withText(app.dialog().getWindow().getDecorView(), text) : null;
        if (v == null) v = withText(app.current().getWindow().getDecorView(), text);
        if (v == null) throw new IllegalArgumentException("no " + text + " in " + app.texts());
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        app.settle(300);
    }

    /** Types into the edit text whose hint is this. */
    protected void typeInto(String hint, String text) throws Exception {
        ((EditText) withText(app.current().getWindow().getDecorView(), hint)).setText(text);
        app.settle(100);
    }

    /** The first visible view under root showing this text or hint. */
    protected static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && (text.equals(((TextView) v).getText().toString())
                || ((TextView) v).getText().length() == 0 && ((TextView) v).getHint() != null
                && text.equals(((TextView) v).getHint().toString()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The visible texts under one view. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
