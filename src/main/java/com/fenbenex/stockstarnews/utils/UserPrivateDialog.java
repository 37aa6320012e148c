/*
 * Shows a consent dialog that cannot be cancelled. Its body comes from a string holding <a
 * value="id">《title》</a> links. On create, getText strips each link down to its 《title》, records
 * where the title lands and which id it carried, and lays a clickable span over it that opens
 * NewsDetailActivity for that id. The agree button calls buttonOK and closes the dialog; the
 * disagree button calls buttonNotOk and leaves closing to the subclass.
 */
package com.fenbenex.stockstarnews.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.activity.NewsDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class UserPrivateDialog extends AlertDialog implements View.OnClickListener {

    private String content;
    private TextView mTxtKnow;
    private TextView mTxtBrief;
    private TextView mTxtDisagree;

    private List<Privacy> privacyList = new ArrayList<>();

    public UserPrivateDialog(Context context, String content) {
        super(context, R.style.dialog);
        this.content = content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_private);
        // Because back and outside taps cannot close the dialog, the user must pick one of the two
        // buttons.
        setCancelable(false);
        mTxtKnow = (TextView) findViewById(R.id.text_know);
        mTxtBrief = (TextView) findViewById(R.id.text_brief);
        mTxtDisagree = (TextView) findViewById(R.id.text_disagree);
        mTxtKnow.setOnClickListener(this);
        mTxtDisagree.setOnClickListener(this);
        // Without LinkMovementMethod, the ClickableSpans in the brief text would not receive taps.
        mTxtBrief.setMovementMethod(LinkMovementMethod.getInstance());
        getText();
    }

    private void getText() {
        List<String> urlSource = new ArrayList<>();
        // The pattern is non-greedy, so each link is matched separately. The capture is everything
        // between "<a" and "</a>", and the loop wraps it back in those tags to replace the whole
        // link.
        String linkPattern = "<a(.*?)</a>";
        List<String> urlContents = getSubUtil(content, linkPattern);
        urlSource.addAll(urlContents);
        for (int i = 0; i < urlSource.size(); i++) {
            String news_id = getSubSimple(urlSource.get(i), "value=\"(.*?)\">");
            String privacy_text = getSubSimple(urlSource.get(i), "《(.*?)》");
            // The index is searched in content after the earlier links have been replaced, and
            // later replacements only change text further on, so it holds in the final text. The
            // capture starts two characters after "<a", hence the -2, which is where "《" sits once
            // the link is replaced. For example, in "Read <a value=\"7\">《Terms》</a>" the capture
            // is at 7 and the start is 5, and content becomes "Read 《Terms》" with 《 at 5.
            int indexStart = content.indexOf(urlSource.get(i));
            // Pattern.quote and quoteReplacement make the link match, and the title insert,
            // literally, so characters such as $, ( or . have no regex meaning.
            content = content.replaceFirst(Pattern.quote("<a" + urlSource.get(i) + "</a>"), Matcher.quoteReplacement("《" + privacy_text + "》"));
            Privacy privacy = new Privacy();
            privacy.setNews_id(urlSource.get(i));
            privacy.setNews_id(news_id);
            privacy.setPrivacy_text(privacy_text);
            privacy.setIndexStart(indexStart - 2);
            privacyList.add(privacy);
        }
        SpannableString spannableString = new SpannableString(content);
        for (int j = 0; j < privacyList.size(); j++) {
            String text = "《" + privacyList.get(j).getPrivacy_text() + "》";
            int indexStart = privacyList.get(j).getIndexStart();
            // The span covers 《title》 including both brackets, so in the example it runs from 5 to
            // 5 + 7 = 12. An empty title still gives a two-character span over 《》.
            spannableString.setSpan(new TermSpan(privacyList.get(j).getNews_id()), indexStart, indexStart + text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        mTxtBrief.setText(spannableString);
    }

    /**
     * 取出href里面的内容中间的文字
     */
    public static List<String> getSubUtil(String text, String regex) {
        // regex must contain a capture group; an empty list means no links were found.
        List<String> list = new ArrayList<String>();
        Pattern pattern = Pattern.compile(regex);// 匹配的模式
        Matcher m = pattern.matcher(text);
        while (m.find()) {
            list.add(m.group(1));
        }
        return list;
    }

    /**
     * 返回单个字符串，若匹配到多个的话就返回第一个，方法与getSubUtil() 一样
     */
    public static String getSubSimple(String text, String regex) {
        Pattern pattern = Pattern.compile(regex);
        Matcher m = pattern.matcher(text);
        // The loop returns on the first match, so later matches are ignored. With no match it
        // returns "", which leaves a blank id or title.
        while (m.find()) {
            return m.group(1);
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        // Agree runs the callback before cancel. The only other view with this listener is the
        // disagree text, and clicking it leaves the dialog open.
        if (v == mTxtKnow) {
            buttonOK();
            cancel();
        } else {
            buttonNotOk();
        }
    }

    public abstract void buttonOK();

    public abstract void buttonNotOk();

    /**
     * 点击事件
     */
    class TermSpan extends ClickableSpan {
        private String news_id;

        public TermSpan(String news_id) {
            this.news_id = news_id;
        }

        @Override
        public void onClick(View v) {
            // Each span sends the id taken from its own link, plus fixed extras, so different
            // titles open different pages.
            Intent intent = new Intent(getContext(), NewsDetailActivity.class);
            intent.putExtra("news_id", news_id);
            intent.putExtra("is_only_show_content", true);
            intent.putExtra("is_privacy_or_agreement", "statement");
            getContext().startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Sets an opaque ARGB link colour, and removes the underline after super applies the
            // default link drawing.
            ds.setColor(0xfffc4431);
            ds.setUnderlineText(false); // 去掉下换线
        }
    }

    /**
     * 区分点击事件
     */
    class Privacy {

        private String all;
        private String news_id;
        private String privacy_text;
        /**
         * Holds the start of 《title》 in the final brief text, already shifted by -2.
         */
        private int indexStart;

        public int getIndexStart() {
            return indexStart;
        }

        public void setIndexStart(int indexStart) {
            this.indexStart = indexStart;
        }

        public String getAll() {
            return all;
        }

        public void setAll(String all) {
            this.all = all;
        }

        public String getNews_id() {
            return news_id;
        }

        public void setNews_id(String news_id) {
            this.news_id = news_id;
        }

        public String getPrivacy_text() {
            return privacy_text;
        }

        public void setPrivacy_text(String privacy_text) {
            this.privacy_text = privacy_text;
        }

    }
}
