/*
 * Test helper with two uses. It collects, in on-screen order, the texts of visible TextViews that
 * share one id, such as the cards of a product list. It also maps a card text to the product row
 * in the server's "products" table by the article number after the last '&'.
 */
package com.go2.a3e3e;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/**
 * 测试用：读出列表里各行某个 id 的文字（例如商品卡片的“标题&货号”），按货号查服务器里的商品
 */
public final class ListRows {

    private ListRows() {
    }

    /** root 下所有显示中的、id 为 id 的 TextView 的文字，按界面顺序 */
    public static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View view, int id, List<String> out) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so rows inside a
        // GONE parent are not collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, out);
            }
        }
    }

    /** 商品卡片显示“标题&货号”，按货号在服务器的商品表里找到这件商品 */
    public static JsonObject product(String cardText) {
        // Takes the text after the last '&', so "Coat&Red&B12" gives "B12". Text with no '&' is
        // used whole, because lastIndexOf returns -1.
        String articleNumber = cardText.substring(cardText.lastIndexOf('&') + 1);
        // Scans the "products" rows in order, and the first exact match wins. Each row must have
        // an articleNumber, or get returns null and getAsString throws.
        for (JsonElement e : StandInServer.rows("products")) {
            if (articleNumber.equals(e.getAsJsonObject().get("articleNumber").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        // When no row matches, the test fails and the message names the card text.
        throw new AssertionError("no product " + cardText);
    }
}
