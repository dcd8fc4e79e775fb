/*
 * Parses LRC text into time-sorted lines and draws them centered horizontally, with the active
 * line at the vertical middle in a larger white paint. loadLrc rebuilds the line list and resets
 * the position; updateTime picks the active line from a playback time and redraws only when it
 * changes; onDraw lays the lines out around that line.
 */
package com.ixvera.hotmusic.music.widget.lyric;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 歌词控件, 解析LRC文本, 当前行居中高亮
 */
public class LrcView extends View {

    /**
     * Matches a [mm:ss] tag with an optional fraction of one to three digits after a dot or colon.
     */
    private static final Pattern TIME = Pattern.compile("\\[(\\d{1,2}):(\\d{1,2})(?:[.:](\\d{1,3}))?]");

    private final List<LrcLine> lines = new ArrayList<>();
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private int currentLine = -1;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        normalPaint.setTextSize(15 * density);
        normalPaint.setColor(Color.parseColor("#99FFFFFF"));
        normalPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.setTextSize(17 * density);
        currentPaint.setColor(Color.WHITE);
        currentPaint.setTextAlign(Paint.Align.CENTER);
        // Row spacing of 36 dp, converted to pixels the same way as the text sizes.
        lineHeight = 36 * density;
    }

    /**
     * 加载歌词, 如 "[00:05.00]歌词"; 一行可带多个时间
     */
    public void loadLrc(String lrc) {
        lines.clear();
        currentLine = -1;
        if (!TextUtils.isEmpty(lrc)) {
            for (String row : lrc.split("\\r?\\n")) {
                Matcher matcher = TIME.matcher(row);
                List<Long> times = new ArrayList<>();
                int end = 0;
                // Only tags packed together at the start of a row count; a row without one, such
                // as a metadata tag, adds no lines.
                while (matcher.find() && matcher.start() == end) {
                    String fraction = matcher.group(3) == null ? "0" : matcher.group(3);
                    // The fraction is scaled to milliseconds by its length: [01:02.5] gives 500
                    // and a total of 62500, and [01:30.25] gives 250 and 90250.
                    long millis = Long.parseLong(fraction) * (fraction.length() == 1 ? 100 : fraction.length() == 2 ? 10 : 1);
                    times.add(Long.parseLong(matcher.group(1)) * 60000 + Long.parseLong(matcher.group(2)) * 1000 + millis);
                    end = matcher.end();
                }
                String text = row.substring(end).trim();
                for (Long time : times) {
                    // A row with several tags adds one entry per time, all with the same text.
                    lines.add(new LrcLine(time, text));
                }
            }
            // Tags may appear in any order, and updateTime relies on the times being ascending.
            Collections.sort(lines, (a, b) -> Long.compare(a.time, b.time));
        }
        invalidate();
    }

    /**
     * 根据播放进度(毫秒)移动到当前行
     */
    public void updateTime(long time) {
        int line = -1;
        // Picks the last line whose time has passed; before the first line it stays -1.
        for (int i = 0; i < lines.size() && lines.get(i).time <= time; i++) {
            line = i;
        }
        if (line != currentLine) {
            currentLine = line;
            invalidate();
        }
    }

    /**
     * 当前行歌词, 未开始时为空
     */
    public String getCurrentLineText() {
        return currentLine < 0 ? "" : lines.get(currentLine).text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        if (lines.isEmpty()) {
            canvas.drawText("暂无歌词", x, centerY, currentPaint);
            return;
        }
        int center = Math.max(currentLine, 0);
        for (int i = 0; i < lines.size(); i++) {
            float y = centerY + (i - center) * lineHeight;
            // Rows more than one line height off screen are skipped.
            if (y < -lineHeight || y > getHeight() + lineHeight) {
                continue;
            }
            canvas.drawText(lines.get(i).text, x, y, i == currentLine ? currentPaint : normalPaint);
        }
    }

    private static class LrcLine {
        final long time;
        final String text;

        LrcLine(long time, String text) {
            this.time = time;
            this.text = text;
        }
    }
}
