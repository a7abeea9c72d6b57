/*
 * Builds the bottom panel for text stickers on top of StickerBottomView. initViews fills a
 * horizontal RecyclerView with twelve style previews, and tapping a preview creates a
 * StickerTextView that copies that preview's look. The new sticker is registered with the
 * VideoEditActivity reached through textSelectorListener and gets a StickerTimeline range bar on
 * timelineBar. textViewStyles links each sticker to its timeline, so the sticker's select and
 * delete callbacks can find the matching bar. Dragging the bar sends the new range back to the
 * activity's editor through setViewTimeRange.
 */
package com.ralteto.app.activities.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralteto.app.activities.R;
import com.ralteto.app.activities.activity.VideoEditActivity;
import com.ralteto.app.activities.activity.VideoEditActivity.TextSelectorCallback;
import com.ralteto.app.activities.tools.layer.StickerTextView;

import app.activity.helper.CancelDialogListener;
import app.activity.helper.TextStickerOkListener;
import ext.media.ui.base.widget.sticker.WatermarkListener;
import ext.media.ui.base.widget.timeline.StickerTimeline;
import app.editor.MediaFileInfo;
import app.editor.q;
import app.recorder.core.AuthChecker;
import app.recorder.core.m;
import app.recorder.core.RecordFlag;
import ext.video.sdk.shortvideo.core.log.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TextBottomView extends StickerBottomView {
    /**
     * Holds color resource ids, not resolved colors; initViews builds one preview style per entry,
     * so this array's length sets the number of previews.
     */
    public static int[] textColors = {
            R.color.text1,
            R.color.text2,
            R.color.text3,
            R.color.text4,
            R.color.text5,
            R.color.text6,
            R.color.text7,
            R.color.text8,
            R.color.text9,
            R.color.text10,
            R.color.text11,
            R.color.text12
    };

    /**
     * The sticker most recently reported by onSelected; on the next selection its timeline
     * selection is toggled back if it is still editable.
     */
    public StickerTextView selectedTextView;
    public OnTextSelectorListener textSelectorListener;
    /**
     * Created lazily on the first preview tap and keyed by sticker view, so onSelected and
     * onDeleted can look up the StickerTimeline added for that sticker.
     */
    public Map<StickerTextView, StickerTimeline> textViewStyles;

    public TextBottomView(Context context, MediaFileInfo fileInfo) {
        super(context, fileInfo);
    }

    @Override
    public void initViews() {
        super.initViews();
        titleView.setText("文字特效");

        // Styles 0 to 7 show colored text with no shadow; from index 8 on, the text is white and
        // the palette color becomes a 20-pixel glow, so index 9 gives white text with a text10
        // shadow.
        TextStyle[] textStyles = new TextStyle[textColors.length];
        for (int i = 0; i < textStyles.length; i++) {
            textStyles[i] = new TextStyle();
            textStyles[i].text = "七牛";
            textStyles[i].textColor = textColors[i];
            if(i >= 8) {
                textStyles[i].textColor = R.color.text_color_white;
                textStyles[i].shadowRadius = 20;
                // shadowColor is resolved to an actual color here, while textColor stays a
                // resource id that onBindViewHolder resolves at bind time.
                textStyles[i].shadowColor = context.getResources().getColor(textColors[i]);
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new TextStyleAdapter(textStyles));
    }

    @Override
    public boolean needsDownload() {
        return false;
    }

    public void setOnTextSelectorListener(OnTextSelectorListener l) {
        textSelectorListener = l;
    }

    public class TextStyleAdapter extends RecyclerView.Adapter<TextStyleViewHolder> {
        public TextStyle[] styles;
        public TextStyleAdapter(TextStyle[] styles) {
            this.styles = styles;
        }

        @Override
        public TextStyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
            return new TextStyleViewHolder(itemView);
        }

        /**
         * Copies one style onto the preview TextView; the tap handler later reads the look back
         * from this view rather than from the TextStyle.
         */
        @Override
        public void onBindViewHolder(TextStyleViewHolder holder, int position) {
            TextStyle style = styles[position];
            holder.textView.setText(style.text);
            holder.textView.setTextColor(context.getResources().getColor(style.textColor));
            holder.textView.setTypeface(style.typeface, style.textStyle);
            // The shadow is only ever set, never cleared, so a radius of 0 leaves whatever shadow
            // the view already had.
            if (style.shadowRadius > 0) {
                holder.textView.setShadowLayer(style.shadowRadius, style.shadowDx, style.shadowDy, style.shadowColor);
            }
        }

        /**
         * Returning the position makes each row its own view type, so RecyclerView never rebinds a
         * holder from one style to another and a shadow from styles 8 to 11 cannot carry over to a
         * plain one.
         */
        @Override
        public int getItemViewType(int i) {
            return i;
        }

        @Override
        public int getItemCount() {
            return styles.length;
        }
    }

    public class TextStyle {
        public String text;
        public int textColor;
        public Typeface typeface = Typeface.MONOSPACE;
        public int textStyle = Typeface.BOLD;
        /**
         * shadowColor is 0 unless initViews sets it; a shadowRadius of 0 means onBindViewHolder
         * adds no shadow.
         */
        public int shadowRadius, shadowColor = 0, shadowDx, shadowDy;
    }

    public class TextStyleViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public TextStyleViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.TextView);
            textView.setClickable(true);
            // Each tap on a preview adds one new sticker, so tapping the same preview twice gives
            // two independent stickers, each with its own timeline.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isShowing) {
                        hide();
                    }

                    // Supplies the head, tail, middle and container views that the StickerTimeline
                    // built below will use, all taken from one inflated widget_range_bar layout.
                    final StickerTimeline.TimelineViews timelineViews = new StickerTimeline.TimelineViews() {
                        private View rootView;
                        // rootView is assigned inside this initializer, so this field has to stay
                        // above tailView and middleView, whose initializers read rootView in
                        // declaration order.
                        private View headView = (rootView = LayoutInflater.from(context)
                                .inflate(R.layout.widget_range_bar, null)).findViewById(R.id.head_view);
                        private View tailView = rootView.findViewById(R.id.tail_view);
                        private View middleView = rootView.findViewById(R.id.middle_view);
                        @Override
                        public View getHeadView() {
                            return headView;
                        }

                        @Override
                        public View getTailView() {
                            return tailView;
                        }

                        @Override
                        public ViewGroup getContainer() {
                            return (ViewGroup) rootView;
                        }

                        @Override
                        public View getMiddleView() {
                            return middleView;
                        }
                    };
                    final StickerTextView stickerView = (StickerTextView) View.inflate(context,
                            R.layout.sticker_text_view, null);
                    // Typeface, color, shadow and alpha are read back from the tapped preview, so
                    // the sticker matches the style bound at that position.
                    stickerView.setTypeface(textView.getTypeface());
                    stickerView.setTextColor(textView.getCurrentTextColor());
                    stickerView.setShadowLayer(textView.getShadowRadius(), textView.getShadowDx(),
                            textView.getShadowDy(), textView.getShadowColor());
                    stickerView.setAlpha(textView.getAlpha());
                    stickerView.setOnStickerOperateListener(new WatermarkListener() {
                        @Override
                        public void onMoved() {

                        }

                        // Toggles this sticker's timeline, then toggles the previous sticker's
                        // timeline if that sticker is still editable, and moves the activity's
                        // editable flag to this sticker.
                        @Override
                        public void onSelected() {
                            hide();
                            if (textViewStyles != null) {
                                timelineBar.toggleSelection(textViewStyles.get(stickerView));
                            }
                            if (textViewStyles != null && selectedTextView != null
                                    && selectedTextView.editable) {
                                timelineBar.toggleSelection(textViewStyles.get(selectedTextView));
                            }
                            selectedTextView = stickerView;
                            if (textSelectorListener != null) {
                                // Only the activity's own callback is ever registered here
                                VideoEditActivity activity = ((TextSelectorCallback) textSelectorListener).this$0;
                                StickerTextView current = activity.currentTextView;
                                if (current != null && current.editable) {
                                    current.setEditable(false);
                                }
                                activity.currentTextView = stickerView;
                                stickerView.setEditable(true);
                            }
                        }

                        @Override
                        public void onDeleted() {
                            // The timeline is looked up before the map entry is removed;
                            // textViewStyles is already non-null here because the map entry is put
                            // when the sticker is created.
                            removeTimeline(textViewStyles.get(stickerView));
                            textViewStyles.remove(stickerView);
                            if (textSelectorListener != null) {
                                VideoEditActivity activity = ((TextSelectorCallback) textSelectorListener).this$0;
                                q editor = activity.editCore;
                                StickerTextView current = activity.currentTextView;
                                m core = editor.b;
                                AppLogger.INSTANCE.info("ShortVideoEditorCore", "removeTextView +");
                                // The removal goes ahead only when both are non-null and findEntry
                                // finds a match; otherwise only an error is logged and nothing is
                                // removed from core.
                                if (core.t != null && current != null) {
                                    m.a_2 entry = core.findEntry(current);
                                    if (entry != null) {
                                        core.u.remove(entry);
                                        core.t.removeView(current);
                                    } else {
                                        AppLogger.INSTANCE.error("ShortVideoEditorCore",
                                                "removeView failed : view is not find , it must be added first!");
                                    }
                                } else {
                                    AppLogger.INSTANCE.error("ShortVideoEditorCore",
                                            "group or view is null, cannot remove.");
                                }
                                AppLogger.INSTANCE.info("ShortVideoEditorCore", "removeTextView -");
                                // The activity's list entry is removed and currentTextView is
                                // cleared whether or not the core removal above succeeded.
                                activity.textViews.remove(activity.currentTextView);
                                if (activity.currentTextView != null) {
                                    activity.currentTextView = null;
                                }
                            }
                        }

                        @Override
                        public void onEdit() {
                            if (textSelectorListener != null) {
                                VideoEditActivity activity = ((TextSelectorCallback) textSelectorListener).this$0;
                                StickerTextView current = activity.currentTextView;
                                // Opens a dialog whose text field is prefilled with the current
                                // sticker's text; TextStickerOkListener receives the sticker and
                                // the field for the confirm button.
                                EditText editText = new EditText(activity);
                                editText.setText(current.getText());
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setView(editText);
                                builder.setTitle("请输入文字");
                                builder.setPositiveButton("确定", new TextStickerOkListener(activity, current, editText));
                                builder.setNegativeButton("取消", new CancelDialogListener(activity));
                                builder.show();
                            }
                        }
                    });
                    // The previous selection is cleared before the new timeline is added, so the
                    // new sticker starts with no timeline selected.
                    timelineBar.clearSelection();
                    if (textSelectorListener != null) {
                        // The start time is taken once, at tap time, and is also passed to the
                        // StickerTimeline below, so the editor's range and the bar start from the
                        // same position.
                        long position = currentPosition;
                        VideoEditActivity activity = ((TextSelectorCallback) textSelectorListener).this$0;
                        // The activity's list is created on first use, so the first sticker added
                        // works even when the list has never been set.
                        if (activity.textViews == null) {
                            activity.textViews = new ArrayList<>();
                        }
                        StickerTextView current = activity.currentTextView;
                        // Only one sticker stays editable: the previous current one is switched
                        // off before the new one takes its place.
                        if (current != null && current.editable) {
                            current.setEditable(false);
                        }
                        activity.currentTextView = stickerView;
                        activity.textViews.add(stickerView);
                        m core = activity.editCore.b;
                        // The core only receives the view when the auth check passes, yet
                        // setViewTimeRange runs either way with a 2000 ms range starting at the
                        // tap position.
                        if (AuthChecker.Holder.INSTANCE.isAuthorized(RecordFlag.edit_text)) {
                            AppLogger.INSTANCE.info("ShortVideoEditorCore", "addTextView +");
                            core.h(stickerView);
                            AppLogger.INSTANCE.info("ShortVideoEditorCore", "addTextView -");
                        }
                        activity.editCore.setViewTimeRange(stickerView, position, 2000L);
                    }
                    // The range bar spans the editor duration reported by durationProvider, and
                    // its listener sends each change back to the editor as a start and a duration.
                    final StickerTimeline timeline = new StickerTimeline(timelineBar, currentPosition, 2000L, 2000L,
                            durationProvider.getDuration(),timelineViews,
                            new StickerTimeline.TimelineListener() {
                                @Override
                                public void onRangeChanged(long start, long duration) {
                                    if (textSelectorListener != null) {
                                        VideoEditActivity activity =
                                                ((TextSelectorCallback) textSelectorListener).this$0;
                                        activity.editCore.setViewTimeRange(stickerView, start, duration);
                                    }
                                }

                                @Override
                                public void onTimelineChanged(StickerTimeline l) {

                                }
                            });
                    if (textViewStyles == null) {
                        textViewStyles = new HashMap<StickerTextView, StickerTimeline>();
                    }
                    // The map entry is made before the timeline goes on the bar, so later
                    // selection and deletion callbacks can find it.
                    textViewStyles.put(stickerView, timeline);
                    timelineBar.addTimeline(timeline);
                }
            });
        }
    }

    public interface OnTextSelectorListener {
    }
}
