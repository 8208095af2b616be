package com.syvolor.consumer.bussell.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * LinearLayout that keeps a single selection across RadioButtons nested at any depth, whereas a
 * plain RadioGroup only tracks its direct children.
 */
public class MutilRadioGroup extends LinearLayout {

    // holds the checked id; the selection is empty by default
    private int checkedId = View.NO_ID;
    // tracks children radio buttons changes
    private ChildChangeRelay hierarchyListener;
    // tracks internal state while updating the selection
    private boolean suppressCheckEvents = false;

    private CheckedChangeCallback checkedChangeCallback;
    private CompoundButton.OnCheckedChangeListener buttonCheckListener;

    public MutilRadioGroup(Context context) {
        super(context);
        // Only this constructor forces vertical orientation. The XML constructor takes its
        // orientation from attributes, and LinearLayout defaults to horizontal.
        setOrientation(VERTICAL);
        initListeners();
    }

    public MutilRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    private void initListeners() {
        buttonCheckListener = new ButtonCheckedListener();
        hierarchyListener = new ChildChangeRelay();
        // Calls super directly, because this class's own override only stores an external
        // listener.
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // the user listener is delegated to our internal listener
        // and gets called from there
        hierarchyListener.externalListener = listener;
    }

    /**
     * Sets the selection without triggering a listener
     */
    public void setCheckWithoutNotification(int id) {
        // NO_ID always passes and clears the selection. An id equal to the current selection is
        // ignored.
        if (id == View.NO_ID || id != checkedId) {
            suppressCheckEvents = true;
            // Unchecking the old button would fire ButtonCheckedListener, so events are suppressed
            // around the call.
            if (checkedId != View.NO_ID) {
                setButtonChecked(checkedId, false);
            }
            if (id != View.NO_ID) {
                setButtonChecked(id, true);
            }
            suppressCheckEvents = false;
            checkedId = id;
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // checks if a new child is checked
        List<RadioButton> radioButtons = findRadioButtons(child);
        // Handles children that are added already checked, for example from XML. The old selection
        // is unchecked silently, then the callback fires. If several are checked, checkedId ends
        // as the last one in depth-first order.
        if (radioButtons != null && radioButtons.size() > 0) {
            for (RadioButton button : radioButtons) {
                if (button.isChecked()) {
                    suppressCheckEvents = true;
                    if (checkedId != View.NO_ID) {
                        setButtonChecked(checkedId, false);
                    }
                    suppressCheckEvents = false;
                    setCheckedId(button.getId());
                }
            }
        }
        super.addView(child, index, params);
    }

    /**
     * Depth-first search over the view and its descendants. It never returns null, and the list is
     * empty when no RadioButton is found.
     */
    private List<RadioButton> findRadioButtons(View v) {
        List<RadioButton> result = new ArrayList<RadioButton>();
        if (v instanceof RadioButton) {
            result.add((RadioButton) v);
        } else if (v instanceof ViewGroup) {
            int childCount = ((ViewGroup) v).getChildCount();
            for (int i = 0; i < childCount; i++) {
                result.addAll(findRadioButtons(((ViewGroup) v).getChildAt(i)));
            }
        }
        return result;
    }

    /**
     * Records the id and always notifies the callback, even when the id has not changed.
     */
    private void setCheckedId(int id) {
        checkedId = id;
        if (checkedChangeCallback != null) {
            checkedChangeCallback.onCheckedChanged(this, checkedId);
        }
    }

    private void setButtonChecked(int buttonId, boolean checked) {
        // findViewById searches the whole subtree, so nested buttons are found. Ids that are
        // missing, or that belong to something other than a RadioButton, are ignored.
        View checkedView = findViewById(buttonId);
        if (checkedView != null && checkedView instanceof RadioButton) {
            ((RadioButton) checkedView).setChecked(checked);
        }
    }

    /**
     * <p>
     * Returns the identifier of the selected radio button in this group.
     * Upon empty selection, the returned value is {@link View#NO_ID}.
     * </p>
     *
     * @return the unique id of the selected radio button in this group
     */
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    /**
     * <p>
     * Register a callback to be invoked when the checked radio button changes
     * in this group.
     * </p>
     *
     * @param listener the callback to call on checked state change
     */
    public void setOnCheckedChangeListener(CheckedChangeCallback listener) {
        this.checkedChangeCallback = listener;
    }

    @Override
    public GroupLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new GroupLayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof GroupLayoutParams;
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new GroupLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(MutilRadioGroup.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(MutilRadioGroup.class.getName());
    }

    /**
     * <p>
     * This set of layout parameters defaults the width and the height of the
     * children to {@link #WRAP_CONTENT} when they are not specified in the XML
     * file. Otherwise, this class use the value read from the XML file.
     * </p>
     */
    public static class GroupLayoutParams extends LinearLayout.LayoutParams {

        public GroupLayoutParams(int width, int height) {
            super(width, height);
        }

        public GroupLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        @Override
        protected void setBaseAttributes(TypedArray a,
                                         int widthAttr, int heightAttr) {

            // A missing layout_width or layout_height becomes WRAP_CONTENT, where the base
            // LayoutParams would throw.
            if (a.hasValue(widthAttr)) {
                width = a.getLayoutDimension(widthAttr, "layout_width");
            } else {
                width = LayoutParams.WRAP_CONTENT;
            }

            if (a.hasValue(heightAttr)) {
                height = a.getLayoutDimension(heightAttr, "layout_height");
            } else {
                height = LayoutParams.WRAP_CONTENT;
            }
        }
    }

    /**
     * Attaches and detaches the check listener as children come and go, then forwards each event
     * to any external listener.
     */
    private class ChildChangeRelay implements OnHierarchyChangeListener {
        private OnHierarchyChangeListener externalListener;

        @Override
        @SuppressLint("NewApi")
        public void onChildViewAdded(View parent, View child) {
            if (parent == MutilRadioGroup.this) {
                // add useful listeners after changes
                List<RadioButton> radioButtons = findRadioButtons(child);
                if (radioButtons != null && radioButtons.size() > 0) {
                    for (RadioButton button : radioButtons) {
                        // Selection is tracked by id, so buttons without one get a generated id.
                        // View.generateViewId only exists from API 17, so on older devices such
                        // buttons keep NO_ID.
                        if (button.getId() == View.NO_ID && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            button.setId(View.generateViewId());
                        }
                        // This replaces any OnCheckedChangeListener the button already had.
                        button.setOnCheckedChangeListener(buttonCheckListener);
                    }
                }
            }
            if (externalListener != null) {
                externalListener.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            if (parent == MutilRadioGroup.this) {
                // remove listeners after changes
                List<RadioButton> radioButtons = findRadioButtons(child);
                if (radioButtons != null && radioButtons.size() > 0) {
                    for (RadioButton button : radioButtons) {
                        // Detaches the listener, so a removed button no longer changes this
                        // group's selection.
                        button.setOnCheckedChangeListener(null);
                    }
                }
            }
            if (externalListener != null) {
                externalListener.onChildViewRemoved(parent, child);
            }
        }
    }

    private class ButtonCheckedListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Ignores events raised by this group's own setChecked(false) calls, which would
            // otherwise re-enter this listener.
            if (suppressCheckEvents) {
                return;
            }

            // avoid further events when updating the selection
            suppressCheckEvents = true;
            if (checkedId != View.NO_ID) {
                setButtonChecked(checkedId, false);
            }
            suppressCheckEvents = false;

            // set the selection
            int id = buttonView.getId();
            // isChecked is not consulted here: the id of whichever button changed becomes the
            // selection.
            setCheckedId(id);
        }
    }

    public interface CheckedChangeCallback {
        /**
         * Called on every selection change, including when pre-checked children are added to the
         * group.
         */
        void onCheckedChanged(MutilRadioGroup group, int checkedId);
    }
}
