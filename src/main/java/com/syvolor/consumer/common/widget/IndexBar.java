/*
 * A vertical letter index drawn beside a list. setData converts each bean's target text to pinyin,
 * assigns each bean a one-letter tag (or "#"), builds the tag list, and sorts both the tags and
 * the caller's data list in place. The tag list is either the fixed A–Z plus "#" alphabet or, in
 * custom mode, only the tags that occur in the data. onDraw spreads the tags down the view in 27
 * equal slots, and onTouchEvent maps the touch height back to one of those slots. A changed slot
 * fires the pressed listener; by default the listener shows the overlay TextView and scrolls the
 * LinearLayoutManager to the first item that carries the tag. When the touch ends, the overlay is
 * hidden again. setUseCustomTags must be called before setData, because it replaces the tag list.
 */
package com.syvolor.consumer.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.syvolor.consumer.R;
import com.syvolor.consumer.bussell.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * index控件
 */

public class IndexBar extends View {
    //默认进行排序的tag  (A-Z #)
    public static String[] letters = {"A", "B", "C",
            "D", "E", "F", "G",
            "H", "I", "J", "K",
            "L", "M", "N", "O",
            "P", "Q", "R", "S",
            "T", "U", "V", "W",
            "X", "Y", "Z", "#"
    };

    /**
     * tag index List
     */
    private List<String> indexTags;
    /**
     * 记录上一次点击的index
     */
    private int lastPosition = -1;
    /**
     * 画笔
     */
    private Paint paint;
    /**
     * 数据源
     */
    private List<? extends BaseIndexPinyinBean> dataList;

    /**
     * 按压滑动回调接口
     */
    private OnIndexPressedListener indexPressedListener;
    /**
     * Used only by the default listener for scrolling. While it is null, pressing a letter updates
     * the overlay but does not move the list.
     */
    private LinearLayoutManager layoutManager;

    /**
     * 是否使用自定义index
     */
    private boolean useCustomTags;

    /**
     * 按下背景色
     */
    private int pressBackgroundColor;

    /**
     * 是否按下
     */
    private boolean pressed = false;

    /**
     * The hint view that shows the letter currently pressed. It is updated both in onTouchEvent
     * and in the default listener. While it is null, including after setOverlay(false), no hint is
     * shown.
     */
    private TextView overlayView;

    /**
     * 是否响应触摸
     */
    private boolean indexEnabled = true;

    /**
     * setOverlay(false) 时暂存的提示 view
     */
    private TextView hiddenOverlayView;


    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化view 获取自定义属性，
     *
     * @param context  上下文
     * @param attrs    attrs
     * @param defStyle style
     */
    public IndexBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);

    }

    /**
     * 初始化view 获取自定义属性，
     *
     * @param context  上下文
     * @param attrs    attrs
     * @param defStyle style
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        //默认字体大小
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics());
        int index;
        //默认点击背景色
        pressBackgroundColor = Color.GRAY;
        // 获取属性
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.IndexBar,
                defStyle, 0);
        //获取自定义属性个数
        int n = a.getIndexCount();
        // Only the attributes that are actually present in the layout are visited, so the 16sp
        // text size and the gray press color remain in effect unless they are overridden.
        for (int i = 0; i < n; i++) {
            index = a.getIndex(i);
            if (index == R.styleable.IndexBar_textSize) {//字体大小
                textSize = a.getDimensionPixelSize(index, textSize);
            } else if (index == R.styleable.IndexBar_pressBackground) {//背景色
                pressBackgroundColor = a.getColor(index, pressBackgroundColor);
            }
        }
        a.recycle();//回收内存
        //如果没有自定义则使用默认字母表
        if (!useCustomTags) {
            // useCustomTags is still false during construction, so every bar starts with this
            // list. Arrays.asList returns a fixed-size view backed by the shared letters array, so
            // adding tags to it would throw an exception. This is why custom mode always swaps in
            // a new ArrayList.
            indexTags = Arrays.asList(letters);
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setColor(Color.parseColor("#8c8c8c"));
        // The default listener holds the overlay and scroll behaviour. Replacing it through
        // setmOnIndexPressedListener removes the scrolling, while onTouchEvent itself still shows
        // and hides the overlay.
        setmOnIndexPressedListener(new OnIndexPressedListener() {

            /**
             * 滚动 或者监听touch
             * @param position 导航的位置
             * @param target 索引字母
             */
            @Override
            public void onIndexPressed(int position, String target) {
                //控制弹出字母 展示。
                if (overlayView != null) {
                    overlayView.setVisibility(View.VISIBLE);
                    overlayView.setText(target);
                }
                if (layoutManager != null) {
                    // Because the data has been sorted by tag, the first match is the top of that
                    // letter's group. A tag with no items returns -1, and in that case no scroll
                    // happens.
                    int targetPos = findPositionByTag(target);
                    if (targetPos != -1) {
                        layoutManager.scrollToPositionWithOffset(targetPos, 0);
                    }
                }

            }

            /**
             * touch 结束后弹出字母 消失。
             */
            @Override
            public void onPressReleased() {
                //控制弹出字母 消失
                if (overlayView != null) {
                    overlayView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight;
        String letter;
        int top = getPaddingTop();
        int indexSize = indexTags.size();
        if (indexSize > 0) {
            // The view height is divided by the 27 default letters, even in custom mode, and the
            // division is integer division. For example, a height of 550 gives 550 / 27 = 20, so
            // the 10-pixel remainder is dropped. Custom tags therefore fill the first slots from
            // the top at the same spacing, which keeps them aligned with the touch mapping in
            // onTouchEvent.
            itemHeight = getHeight() / letters.length;
            //开始画出 字母
            int mWidth = getWidth();
            for (int i = 0; i < indexSize; i++) {
                letter = indexTags.get(i);
                float xPos = mWidth / 2 - paint.measureText(letter) / 2;
                // The baseline sits at the bottom of slot i. With a slot height of 20, tag 0 is
                // drawn at y 20 and tag 1 at y 40.
                float yPos = itemHeight * i + itemHeight;
                canvas.drawText(letter, xPos, yPos, paint);
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!indexEnabled) {
            return false;
        }
        int action = event.getAction();
        float y = event.getY();
        int position;
        // This uses the same 27 slots as drawing. With a height of 540 and a touch at y 100, 100 /
        // 540 × 27 gives 5.0, which truncates to 5, tag "F" in the default list. A touch above the
        // view can give a negative position, and a touch below the drawn tags can give a position
        // at or beyond the tag count. The range check below ignores both cases.
        position = (int) (y / getHeight() * letters.length);
        // The listener is called only when the slot changes from the previous one. Dragging within
        // one letter's slot therefore does not scroll again on every move event.
        int preP = lastPosition;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                //取出点击的字母，然后回调
                if (preP != position && indexPressedListener != null) {
                    if (position >= 0 && position < indexTags.size()) {
                        indexPressedListener.onIndexPressed(position, indexTags.get(position));
                        lastPosition = position;
                        if (overlayView != null) {
                            overlayView.setVisibility(View.VISIBLE);
                            overlayView.setText(indexTags.get(position));
                        }
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                pressed = true;
                if (preP != position && indexPressedListener != null) {
                    if (position >= 0 && position < indexTags.size()) {
                        indexPressedListener.onIndexPressed(position, indexTags.get(position));
                        lastPosition = position;
                        if (overlayView != null) {
                            overlayView.setVisibility(View.VISIBLE);
                            overlayView.setText(indexTags.get(position));
                        }
                    }
                    invalidate();
                }
                break;
            // ACTION_UP, ACTION_CANCEL and every other action end the press. Resetting
            // lastPosition to -1 ensures that the next ACTION_DOWN fires even when it lands on the
            // same letter.
            default:
                setBackgroundResource(android.R.color.transparent);
                if (indexPressedListener != null) {
                    indexPressedListener.onPressReleased();
                }
                pressed = false;
                lastPosition = -1;
                if (overlayView != null) {
                    overlayView.setVisibility(View.GONE);
                }
                invalidate();
                break;
        }
        // Returning true keeps this view receiving the move and up events that belong to the same
        // gesture.
        return true;
    }

    public OnIndexPressedListener getmOnIndexPressedListener() {
        return indexPressedListener;
    }

    public void setmOnIndexPressedListener(OnIndexPressedListener pressedListener) {
        this.indexPressedListener = pressedListener;
    }

    /**
     * 设置滚动时显示的提示view
     *
     * @param overlay 提示
     * @return indexBar
     */
    public IndexBar setOverlayView(TextView overlay) {
        this.overlayView = overlay;
        return this;
    }

    /**
     * 同 setOverlayView
     */
    public IndexBar setHintView(TextView hint) {
        return setOverlayView(hint);
    }

    public IndexBar setHintTextView(TextView hint) {
        return setOverlayView(hint);
    }

    public IndexBar setIndexShowView(TextView hint) {
        return setOverlayView(hint);
    }

    /**
     * 是否显示滚动提示 view
     */
    public IndexBar setOverlay(boolean overlay) {
        // Hiding the overlay parks the view in hiddenOverlayView so that setOverlay(true) can
        // bring it back. Calling setOverlay(true) when nothing has been parked leaves the current
        // overlay as it is.
        if (!overlay && overlayView != null) {
            overlayView.setVisibility(View.GONE);
            hiddenOverlayView = overlayView;
            overlayView = null;
        } else if (overlay && hiddenOverlayView != null) {
            overlayView = hiddenOverlayView;
            hiddenOverlayView = null;
        }
        return this;
    }

    /**
     * 是否响应触摸
     */
    public IndexBar setIndexEnabled(boolean enabled) {
        // While the bar is disabled, onTouchEvent returns false, so touches pass through to views
        // underneath and the listener is not called.
        this.indexEnabled = enabled;
        return this;
    }

    /**
     * 只显示数据中出现的字母（同 setUseCustomTags）
     */
    public IndexBar setNeedRealIndex(boolean realIndex) {
        return setUseCustomTags(realIndex);
    }

    public IndexBar setRealIndex(boolean realIndex) {
        return setUseCustomTags(realIndex);
    }

    /**
     * 设置 LayoutManager
     *
     * @param manager manager
     * @return indexBar
     */
    public IndexBar setLayoutManager(LinearLayoutManager manager) {
        this.layoutManager = manager;
        return this;
    }

    /**
     * 是否使用自定义 Tag（A-#）
     *
     * @param useTags 是否使用
     * @return indexBar
     */
    public IndexBar setUseCustomTags(boolean useTags) {
        // Any call swaps the tags: true gives an empty growable list, false restores the default
        // alphabet. Call it before setData, or the tags just collected are dropped.
        this.useCustomTags = useTags;
        if (indexTags != null) {
            indexTags = useTags ? new ArrayList<String>() : Arrays.asList(letters);
        }
        return this;
    }

    /**
     * 设置数据源
     *
     * @param data model  数据源
     * @return indexBar
     */
    public IndexBar setData(List<? extends BaseIndexPinyinBean> data) {
        // The list is stored by reference and sorted in place, so it must be mutable, and an
        // adapter that holds the same list sees the new order. Every bean must return a non-empty
        // target.
        this.dataList = data;
        assignTags();
        return this;
    }

    /**
     * 同 setData
     */
    public IndexBar setSourceData(List<? extends BaseIndexPinyinBean> data) {
        return setData(data);
    }

    /**
     * 计算 字母表
     */
    private void assignTags() {
        //以拼音第一个字母为tag。
        if (useCustomTags) {
            // A new list is created for each call, so tags from earlier data do not carry over and
            // the list can grow, unlike the fixed alphabet.
            indexTags = new ArrayList<>();
        }
        int length = dataList.size();
        for (int i = 0; i < length; i++) {
            BaseIndexPinyinBean indexPinyinBean = dataList.get(i);
            StringBuilder pyStringBuffer = new StringBuilder();
            //汉字转换成拼音
            String target = indexPinyinBean.getTarget();
            for (int j = 0; j < target.length(); j++) {
                //提取每个汉字
                char ch = target.charAt(j);
                // The library returns uppercase pinyin for Chinese characters, so for example "北京"
                // builds the string "BEIJING".
                String pyString = Pinyin.toPinyin(ch);
                //字符串累加
                pyStringBuffer.append(pyString);
            }
            indexPinyinBean.setPyCity(pyStringBuffer.toString());
            // An empty target leaves an empty pinyin string, and substring(0, 1) then throws.
            // Non-empty targets are therefore required.
            String tag = pyStringBuffer.toString().substring(0, 1);
            // Only a single uppercase letter becomes a tag. Any other first character, such as a
            // digit, puts the bean under "#".
            if (tag.matches("[A-Z]")) {
                indexPinyinBean.setTag(tag);
                //判断是否使用自定义tag (A-Z  #)
                if (useCustomTags && !indexTags.contains(tag)) {
                    indexTags.add(tag);
                }
            } else {
                indexPinyinBean.setTag("#");
                //判断是否使用自定义tag (A-Z  #)
                if (useCustomTags && !indexTags.contains("#")) {
                    indexTags.add("#");
                }
            }

        }
        //进行排序
        sortData();

    }


    /**
     * 进行自定义 分组  的 tag  以及 数据排序
     */
    private void sortData() {
        //对索引 进行排序
        Collections.sort(indexTags, new Comparator<Object>() {
            @Override
            public int compare(Object lhs, Object rhs) {
                // Sorts the tags A–Z with "#" last. In default mode this sorts the shared letters
                // array, which is already in that order.
                return compareTags((String) lhs, (String) rhs);
            }

            //字母排序 A-Z #
            public int compareTags(String left, String right) {
                if (left.equals("#")) {
                    return 1;
                } else if (right.equals("#")) {
                    return -1;
                } else {
                    return left.compareTo(right);
                }
            }
        });
        //对数据进行排序
        Collections.sort(dataList, new Comparator<Object>() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareBeans((BaseIndexPinyinBean) lhs, (BaseIndexPinyinBean) rhs);
            }

            // 将 # 移动到最下方。
            public int compareBeans(BaseIndexPinyinBean left, BaseIndexPinyinBean right) {
                // Beans tagged "#" go to the end, and all other beans are ordered by their full
                // pinyin string. Because that string starts with the tag letter, the groups follow
                // the tag order, for example "BEIJING" before "CHANGSHA".
                if (left.getTag().equals("#") && !right.getTag().equals("#")) {
                    return 1;
                } else if (right.getTag().equals("#") && !left.getTag().equals("#")) {
                    return -1;
                } else {
                    return left.getPyCity().compareTo(right.getPyCity());
                }
            }
        });
        // Redraws the bar so that a tag list built in custom mode becomes visible.
        invalidate();
    }

    /**
     * 根据tag查找数据源中对应的位置
     *
     * @param tag 索引tag
     * @return 选中的位置 或 -1
     */
    private int findPositionByTag(String tag) {

        // A linear scan that returns the first bean with the tag, or -1 when the tag is empty, no
        // data has been set yet, or no bean carries the tag.
        if (!TextUtils.isEmpty(tag) && dataList != null) {
            int i = 0;
            for (i = 0; i < dataList.size(); i++) {
                if (tag.equals(dataList.get(i).getTag())) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * 按压滑动回调接口
     */
    public interface OnIndexPressedListener {
        /**
         * 滚动 或者 touch 回调
         *
         * @param position 位置
         * @param target   索引字母
         */
        void onIndexPressed(int position, String target);

        /**
         * 松开手
         */
        void onPressReleased();
    }


}
