/*
 * A chart container that layers a GridChart, an optional watermark, one or two MyIndicator
 * overlays and a hidden no-data label, and turns touches into crosshair, zoom and slip actions. It
 * intercepts every touch and passes it through an optional TouchAllListener, then the drag, zoom
 * and slip detectors, whose callbacks are the inner listener bases at the end. With judging on, a
 * press posts a 300 ms delayed message that activates the crosshair unless the finger first moves
 * past the touch slop. An active crosshair snaps to data slots in updateIndicators. Zoom, slip and
 * any invalidate() call hide the crosshair and clear the static touchActive flag.
 */
package cn.lanlenix.en.view.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import resources.ResourceIds.ChartStyleable;
import cn.lanlenix.en.R;
import cn.lanlenix.en.base.SmmEnApp;
import cn.lanlenix.en.view.chart.component.ChartComponent;
import cn.lanlenix.en.view.chart.controller.DiagramController;
import cn.lanlenix.en.view.chart.diagram.GridChart;
import cn.lanlenix.en.view.chart.event.DragGestureDetector;
import cn.lanlenix.en.view.chart.event.SlipGestureDetector;
import cn.lanlenix.en.view.chart.event.TouchGestureDetector;
import cn.lanlenix.en.view.chart.event.ZoomGestureDetector;
import cn.lanlenix.en.view.chart.handler.ChartController;
import app.util2.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MyGridChart extends RelativeLayout {
    /**
     * Read from the first styleable attribute, defaulting to true.
     */
    private boolean showWatermark;// 是否显示水印
    private Context context;
    /**
     * On a first press only firstDownPoint is set, as the origin for the slop test. After a second
     * press while the crosshair stays active, firstDownPoint holds the crosshair position and
     * lastDownPoint holds the new press, and setTouchPoint then moves the crosshair by the
     * finger's offset from lastDownPoint.
     */
    protected PointF firstDownPoint, lastDownPoint;
    /**
     * Runs when a press is held for 300 ms without passing the slop (posted as what 1 by
     * onDragDown); msg.what is not checked. msg.obj is the shared touchPoint object, so the latest
     * position is used, not the one at press time. Clearing dragging here keeps the crosshair on
     * after release.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            touchActive = true;
            dragging = false;
            if (lineStateListener != null && msg.obj != null) {
                lineStateListener.onPointDown((PointF) msg.obj);
            }
            mainIndicator.setPointDown((PointF) msg.obj);
            if (auxIndicator != null) {
                auxIndicator.setPointDown(((PointF) msg.obj));
            }
            updateIndicators(true);
        }
    };
    protected TouchGestureDetector gestureDetector;
    protected ZoomGestureDetector zoomDetector;
    protected SlipGestureDetector slipDetector;
    private MyIndicator mainIndicator, auxIndicator;
    private GridChart gridChart;
    private TextView noDataView;
    /**
     * true 选中一个出现指标线    false 需用于一部分显示选中一个但是不起作用的图
     */
    private boolean focusable = true;
    /**
     * Field initializers run before the constructor bodies, so these listeners already exist when
     * the constructors build the detectors.
     */
    protected DragGestureDetector.DragGestureListener touchHandler = new DefaultGestureListener(this);
    protected ZoomGestureDetector.ZoomGestureListener zoomListener = new DefaultZoomListener(this);
    protected SlipGestureDetector.SlipGestureListener slipListener = new DefaultSlipListener(this);
    private PointF lastRawDownPoint;
    /**
     * Item count of the first controller's data source, used as the number of slots when snapping;
     * 0 means unknown and makes updateIndicators reload the metrics.
     */
    private int selectedIndex = 0;
    /**
     * Content rectangle of the first controller's component, cached by updateContentMetrics and
     * used for snapping and clamping.
     */
    private float contentWidth = 0, contentHeight = 0, paddingLeft = 0, paddingTop = 0;
    /**
     * Static, so every MyGridChart shares this flag. It is set by the delayed press message, or at
     * once when judging is off. It is cleared by invalidate(), initViews and a tap release.
     */
    public static boolean touchActive;
    private TouchAllListener touchAllListener;
    private LineStateListener lineStateListener;
    /**
     * slipEnabled and zoomEnabled gate the listener bases. kChartMode and showHorizontal shape the
     * children built by initViews. judgeEnabled chooses delayed (true) or immediate crosshair
     * activation. dragging stays true from a press until the finger passes the slop or the delayed
     * message fires.
     */
    private boolean slipEnabled = true, zoomEnabled = true, kChartMode = false, showHorizontal = true,
            judgeEnabled = true, dragging = false;
    /**
     * One PointF reused for every touch and passed by reference to the indicators, the listeners
     * and the pending message; initViews replaces it.
     */
    protected PointF touchPoint;

    /**
     * Unlike the other two constructors, this one reads no attributes, so showWatermark stays
     * false and no watermark is added.
     */
    public MyGridChart(Context context) {
        super(context);
        gestureDetector = new DragGestureDetector(touchHandler);
        zoomDetector = new ZoomGestureDetector(zoomListener);
        slipDetector = new SlipGestureDetector(slipListener);
        this.context = context;
        initViews();
    }

    public MyGridChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new DragGestureDetector(touchHandler);
        zoomDetector = new ZoomGestureDetector(zoomListener);
        slipDetector = new SlipGestureDetector(slipListener);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ChartStyleable.MyGridChart);
        showWatermark = typedArray.getBoolean(0, true);
        typedArray.recycle();
        initViews();
    }

    public MyGridChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new DragGestureDetector(touchHandler);
        zoomDetector = new ZoomGestureDetector(zoomListener);
        slipDetector = new SlipGestureDetector(slipListener);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ChartStyleable.MyGridChart);
        showWatermark = typedArray.getBoolean(0, true);
        typedArray.recycle();
        initViews();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A cancel is fed to onTouchEvent as a move so the detectors get a last position. The
        // event then reaches super marked as a cancel again.
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            event.setAction(MotionEvent.ACTION_MOVE);
            onTouchEvent(event);
            event.setAction(MotionEvent.ACTION_CANCEL);
            // Drops a pending activation so an interrupted press never shows the crosshair.
            uiHandler.removeMessages(1);
        }
        if (getParent() != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates keep the sideways test independent of this view's
                    // position.
                    lastRawDownPoint = new PointF(event.getRawX(), event.getRawY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Once the finger moves more than 10 px sideways from the press, the parent
                    // may no longer intercept, so horizontal drags stay with the chart. Mostly
                    // vertical moves can still be taken by the parent.
                    if (Math.abs(lastRawDownPoint.x - event.getRawX()) > 10) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * When no grid exists, returns a new empty list, so additions to it reach nothing.
     */
    public List<ChartController> getControllerList() {
        if (gridChart != null) {
            return gridChart.getControllerList();
        } else {
            return new ArrayList<ChartController>();
        }
    }

    public GridChart getGridChart() {
        return gridChart;
    }

    public SlipGestureDetector.SlipGestureListener getOnSlipListener() {
        return slipListener;
    }

    public TouchGestureDetector getTouchGestureDetector() {
        return gestureDetector;
    }

    /**
     * Returns the shared touchPoint itself, which later touches overwrite in place; copy it to
     * keep a value.
     */
    public PointF getTouchPoint() {
        if (touchPoint == null) {
            return new PointF(0, 0);
        } else {
            return touchPoint;
        }
    }

    /**
     * Besides redrawing, every call hides the crosshair: it reports onDragMove with a null event,
     * clears the static touchActive, redraws the grid and moves the indicators to null. Use
     * invalidateGrid to redraw without losing the crosshair.
     */
    @Override
    public void invalidate() {
        super.invalidate();
        if (lineStateListener != null) {
            lineStateListener.onDragMove(null, touchPoint);
        }
        touchActive = false;
        if (gridChart != null) {
            gridChart.invalidate();
        }
        updateIndicators(false);

    }

    public void clearLeftAxis() {
        if (gridChart != null) {
            gridChart.setLeftAxis(null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptHoverEvent(event);
    }

    /**
     * Always true, so the grid, indicators and label never receive touches and every gesture
     * reaches this view's onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // When focusable is false nothing is handled and false is returned, yet interception still
        // keeps touches from the children.
        if (focusable) {
            // The chain short-circuits: if the listener returns false, no detector sees the event,
            // and a detector returning false skips the ones after it. The event counts as consumed
            // only when all of them return true.
            if ((touchAllListener == null || touchAllListener.onTouchAll(event))  //用于一些限制显示不能进行闪点的情况   使其不能进行触摸操作
                    && gestureDetector.handleTouch(event) //拖动事件
                    && zoomDetector.handleTouch(event)    //缩放事件
                    && slipDetector.handleTouch(event))//滑动事件
            {
                return true;
            }
            return false;
        }
        return false;
    }

    public void invalidateGrid() {
        if (gridChart != null) {
            gridChart.invalidate();
        }
    }

    /**
     * With show true, snaps touchPoint to its data slot and moves the indicators there; with
     * false, hides them by passing null.
     */
    public void updateIndicators(boolean show) {
        if (mainIndicator != null) {
            if (show) {
                // Snapping needs a known item count and width. Otherwise the metrics are refreshed
                // and the raw point is used, so the next call can snap.
                if (selectedIndex != 0 && contentWidth != 0) {
                    int count = selectedIndex;
                    // Example: contentWidth 300, three items, paddingLeft 20 and a touch at x 140
                    // give pieceWidth 100 and index 1, so x becomes the slot centre 170.
                    float pieceWidth = contentWidth / count;
                    float positionWidth = touchPoint.x - paddingLeft;
                    int index = (int) (positionWidth / pieceWidth);
                    float x = index * pieceWidth;
                    touchPoint.x = x + pieceWidth / 2 + paddingLeft;
                    //k展示时不需要考虑一半距离
                    if (!kChartMode) {
                        //第一个数据  累加到 paddingLeft
                        if (index == 0) {
                            touchPoint.x = x + paddingLeft;
                        }
                        //最后一个数据  需要累加 全部宽度
                        else if (index == count - 1) {
                            touchPoint.x = x + pieceWidth + paddingLeft;
                        }
                    }
                    mainIndicator.moveTo(touchPoint);//修改坐标
                    if (auxIndicator != null) {
                        auxIndicator.moveTo(touchPoint);
                    }
                } else {
                    updateContentMetrics();
                    mainIndicator.moveTo(touchPoint);
                    if (auxIndicator != null) {
                        auxIndicator.moveTo(touchPoint);
                    }
                }
                // Reached from both branches, after the point is final.
                if (lineStateListener != null) {
                    lineStateListener.onPointChanged(touchPoint);
                }
            } else {
                mainIndicator.moveTo(null);
                if (auxIndicator != null) {
                    auxIndicator.moveTo(null);
                }
            }
        }
    }

    public boolean isTouchActive() {
        return touchActive;
    }

    public void setCanCFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public void setDiagramController(DiagramController chartController) {
        if (gridChart != null) {
            gridChart.setDiagramController(chartController);
        }
    }

    /**
     * Each initViews rebuild leaves the label hidden again, so call this again after setIsKChart
     * or setShowHorozontal.
     */
    public void setHaveData(boolean haveData) {
        if (noDataView == null) {
            return;
        }
        if (haveData) {
            noDataView.setVisibility(GONE);
        } else {
            noDataView.setVisibility(VISIBLE);
        }
    }

    public void setIsKChart(boolean isKchart) {
        boolean changed = kChartMode != isKchart;
        kChartMode = isKchart;
        if (isKchart || changed) {
            // True always rebuilds the children; false rebuilds them only when leaving K-line mode.
            removeAllViews();
            // The rebuild creates a new GridChart, so the diagram controller, margins and
            // left-axis changes set on the old one must be applied again.
            initViews();
            requestLayout();//需要重新生成布局
        }
    }

    public void setJudge(boolean judge) {
        judgeEnabled = judge;
    }

    public void setLineStateChangeListener(LineStateListener lineStateChangeListener) {
        this.lineStateListener = lineStateChangeListener;
    }

    public void setNewMargin(int left, int top, int right, int bottom) {
        if (gridChart != null) {
            gridChart.setNewMargin(left, top, right, bottom);
        }

        if (mainIndicator != null) {
            mainIndicator.setMarginBottom(bottom);
        }
        if (auxIndicator != null) {
            auxIndicator.setMarginBottom(bottom);
        }
    }

    public void setOnSlipListener(SlipGestureDetector.SlipGestureListener onSlipListener) {
        // The slip detector is rebuilt with the new listener, keeping the current slip setting.
        this.slipListener = onSlipListener;
        slipDetector = new SlipGestureDetector(onSlipListener);
        slipDetector.setSlipEnabled(slipEnabled);
    }

    public void setOnTouchAllListener(TouchAllListener l) {
        this.touchAllListener = l;
    }

    public void setShowHorozontal(boolean horozontal) {
        // False always rebuilds; true rebuilds only when the setting changes.
        boolean changed = showHorizontal != horozontal;
        this.showHorizontal = horozontal;
        if (horozontal == false || changed) {
            removeAllViews();
            initViews();
            requestLayout();
        }
    }

    /**
     * The given detector is used as is; nothing here attaches touchHandler to it.
     */
    public void setTouchGestureDetector(TouchGestureDetector touchGestureDetector) {
        this.gestureDetector = touchGestureDetector;
    }

    /**
     * The flags are stored in fields checked by the zoom and slip listener bases and are also
     * passed to the current detectors. A detector built later by setOnSlipListener takes
     * slipEnabled from the field.
     */
    public void setTouchType(boolean slip, boolean zoom) {
        slipEnabled = slip;
        zoomEnabled = zoom;
        if (zoomDetector != null) {
            zoomDetector.setZoomEnabled(zoom);
        }

        if (slipDetector != null) {
            slipDetector.setSlipEnabled(slip);
        }

    }

    /**
     * Runs the same detector chain as onTouchEvent but skips the focusable check and the
     * TouchAllListener.
     */
    public boolean dispatchGestures(MotionEvent event) {
        return gestureDetector.handleTouch(event) && zoomDetector.handleTouch(event) && slipDetector.handleTouch(event);
    }

    public void updateChart() {
        if (gridChart != null) {
            gridChart.updateChart();
        }
    }

    /**
     * Builds the children in drawing order: watermark, K-line auxiliary indicator, grid, main
     * indicator, then the no-data label on top. It also resets touchActive and touchPoint, so any
     * shown crosshair is dropped.
     */
    private void initViews() {
        touchActive = false;
        setWillNotDraw(false);
        gridChart = new GridChart(context);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        /** 添加水印 */
        if (showWatermark) {
            ImageView waterMark = new ImageView(context);
            waterMark.setImageResource(R.mipmap.chart_shuiyin);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(context, 40f));
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            addView(waterMark, params);
        }
        //绘制K线辅助指标线
        auxIndicator = null;
        if (kChartMode) {
            auxIndicator = new MyIndicator(context);
            auxIndicator.setDirection(1);
            RelativeLayout.LayoutParams auxIndicatorParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            addView(auxIndicator, auxIndicatorParams);
        }
        //绘制Grid部分
        addView(gridChart, layoutParams);
        mainIndicator = new MyIndicator(context);
        if (kChartMode) {
            mainIndicator.setDirection(2);
        }
        // Applied after the K-line direction, so with horizontal lines off, direction 1 wins even
        // in K-line mode.
        if (!showHorizontal) {
            mainIndicator.setDirection(1);
        }
        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        addView(mainIndicator, indicatorParams);

        noDataView = new TextView(context);
        noDataView.setTextColor(Color.BLACK);
        noDataView.setTextSize(14);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        noDataView.setText("No data, please select another date range.");
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(noDataView, params);
        noDataView.setVisibility(GONE);
        touchPoint = new PointF();
    }

    /**
     * Without both anchors the crosshair follows the finger directly and is not clamped. With
     * them, it starts at firstDownPoint, moves by the finger's offset from lastDownPoint and is
     * clamped to the content rectangle. Example: anchor (100,50), press at (200,80) and finger at
     * (230,70) give (130,40), raised to paddingTop if above it.
     */
    private void setTouchPoint(MotionEvent event) {
        touchPoint.set(event.getX(), event.getY());
        if (firstDownPoint != null && lastDownPoint != null) {
            //防止chattpoint 移动到仙子 区域之外
            float old_event_x = firstDownPoint.x + (touchPoint.x - lastDownPoint.x);
            float old_event_y = firstDownPoint.y + (touchPoint.y - lastDownPoint.y);
            if (old_event_x < paddingLeft) {
                old_event_x = paddingLeft;
            }
            if (old_event_x > paddingLeft + contentWidth) {
                old_event_x = paddingLeft + contentWidth;
            }
            if (old_event_y < paddingTop) {
                old_event_y = paddingTop;
            }
            if (old_event_y > paddingTop + contentHeight) {
                old_event_y = paddingTop + contentHeight;
            }
            touchPoint.set(old_event_x, old_event_y);
        }
    }

    /**
     * Reads only the first controller. Its data source count, when the component is a
     * ChartComponent with a source, becomes selectedIndex, and its content bounds fill the cached
     * metrics. With no controllers the previous values stay.
     */
    private void updateContentMetrics() {
        if (gridChart.getControllerList().size() > 0 &&
                gridChart.getControllerList().get(0) != null &&
                gridChart.getControllerList().get(0).getComponent() instanceof ChartComponent &&
                ((ChartComponent) gridChart.getControllerList().get(0).getComponent()).getDataSource() != null) {
            selectedIndex = ((ChartComponent) gridChart.getControllerList().get(0).getComponent()).getDataSource().getCount();
        }
        if (gridChart.getControllerList().size() > 0) {
            contentWidth = gridChart.getControllerList().get(0).getComponent().getContentWidth();
            contentHeight = gridChart.getControllerList().get(0).getComponent().getContentHeight();
            paddingLeft = gridChart.getControllerList().get(0).getComponent().getContentLeft();
            paddingTop = gridChart.getControllerList().get(0).getComponent().getPaddingTop();
        }
    }

    /**
     * Returning false also makes onTouchEvent report the event as unconsumed.
     */
    public static interface TouchAllListener {
        /**
         * 触摸事件  不适用于运动数据等不能进行控件放大缩小的情况   对于其余不能进行线上触摸但是存在点击数据等情况的图可选择使用
         *
         * @param event 触摸事件
         * @return true 继续进行后续触摸处理
         */
        boolean onTouchAll(MotionEvent event);
    }

    /**
     * onDragMove is called on a tap release and, with a null event, from every invalidate().
     * onDragEnd is called on each move while the crosshair is active, onPointDown when the delayed
     * press fires, and onPointChanged after each update that shows the crosshair.
     */
    public static interface LineStateListener {

        void onDragMove(MotionEvent event, PointF endPoint);

        void onDragEnd(MotionEvent event, PointF endPoint);

        void onPointDown(PointF endPoint);

        /**
         * 点击下在某个位置时出发数据变化之后调用
         *
         * @param endPoint 当前点的位置
         */
        void onPointChanged(PointF endPoint);
    }

    /**
     * Non-static inner class, so a subclass needs an enclosing chart instance, as the Default
     * listener classes supply.
     */
    public abstract class GestureListenerBase implements DragGestureDetector.DragGestureListener {

        @Override
        public void onDragUp(MotionEvent event, PointF dragMovePoint) {
            // onTouch得到的点不准，进行修正
            setTouchPoint(event);
            if (judgeEnabled) {
                uiHandler.removeMessages(1);
            }
            // dragging is still true only if the finger never passed the slop and the delayed
            // activation never fired, which is a tap, so the crosshair is hidden.
            if (dragging) {
                if (lineStateListener != null) {
                    lineStateListener.onDragMove(event, touchPoint);
                }
                touchActive = false;
                updateIndicators(false);
            }
            // If the crosshair stays active, the anchors are kept so the next press moves it
            // relatively; otherwise they are cleared.
            if (!touchActive) {
                firstDownPoint = null;
                lastDownPoint = null;
            }
        }

        @Override
        public void onDragDown(MotionEvent event, PointF dragDownPoint) {
            // Indicator bounds are refreshed on every press from the measured height, the screen
            // width in pixels and the first component's bottom padding.
            if (mainIndicator != null && gridChart.getControllerList().size() > 0) {
                mainIndicator.setMax(getMeasuredHeight(), context.getResources().getDisplayMetrics().widthPixels);
                mainIndicator.setMarginJian(gridChart.getControllerList().get(0).getComponent().getPaddingBottom());
            }
            if (auxIndicator != null && gridChart.getControllerList().size() > 0) {
                auxIndicator.setMax(getMeasuredHeight(), context.getResources().getDisplayMetrics().widthPixels);
                auxIndicator.setMarginJian(gridChart.getControllerList().get(0).getComponent().getPaddingBottom());
            }
            if (touchPoint == null) {
                touchPoint = new PointF();
            }
            updateContentMetrics();
            //完整的拖拽事件至少包含一次DRAG事件，而dragging在DRAG事件时重置，所以可以在此判断是否发生拖动。
            dragging = true;
            // A first press records its own point. A press while anchors survive from an active
            // crosshair stores the crosshair position in firstDownPoint and the press in
            // lastDownPoint, for relative dragging.
            if (firstDownPoint == null) {
                firstDownPoint = new PointF(event.getX(), event.getY());
            } else {
                firstDownPoint.set(touchPoint.x, touchPoint.y);
                lastDownPoint = new PointF(event.getX(), event.getY());
            }
            touchPoint.set(event.getX(), event.getY());
            // With judging on, an inactive crosshair waits 300 ms through uiHandler while an
            // active one only records the press; with judging off it shows at once.
            if (judgeEnabled) {
                if (!touchActive) {
                    Message message = Message.obtain();
                    message.obj = touchPoint;
                    message.what = 1;
                    uiHandler.sendMessageDelayed(message, 300);
                } else {
                    mainIndicator.setPointDown(touchPoint);
                    if (auxIndicator != null) {
                        auxIndicator.setPointDown(touchPoint);
                    }
                }
            } else {
                touchActive = true;
                updateIndicators(true);
            }
        }

        @Override
        public void onDragCancel() {
            // Only drops a pending activation; the crosshair state is left as it is.
            uiHandler.removeMessages(1);
        }

        @Override
        public void onDragMove(MotionEvent event, PointF dragSinglePoint) {
            if (touchPoint == null) {
                touchPoint = new PointF();
            }
            if (firstDownPoint == null) {
                firstDownPoint = new PointF(event.getX(), event.getY());
            }
            setTouchPoint(event);
            // Movement past the slop from firstDownPoint ends tap detection and, with judging on,
            // cancels the pending activation, so a swipe never shows the crosshair.
            if (Math.abs(touchPoint.x - firstDownPoint.x) > SmmEnApp.touchSlop || Math
                    .abs(touchPoint.y - firstDownPoint.y) > SmmEnApp.touchSlop) {
                dragging = false;
                if (judgeEnabled) {
                    uiHandler.removeMessages(1);
                }
            }
            // An active crosshair follows the finger, snapped to slots. Otherwise only the grid is
            // redrawn, since invalidate() would also clear the touch state.
            if (touchActive) {
                if (lineStateListener != null) {
                    lineStateListener.onDragEnd(event, touchPoint);
                }
                // onTouch得到的点不准，进行修正
                updateIndicators(true);
            } else {
                invalidateGrid();
            }
        }
    }

    /**
     * 缩放事件回调
     */
    public abstract class ZoomListenerBase implements ZoomGestureDetector.ZoomGestureListener {
        @Override
        public void onZoomIn(MotionEvent event) {
            if (zoomEnabled) {
                // Resetting the count makes updateIndicators reload the item count and bounds
                // before it snaps again; invalidate then hides the crosshair.
                selectedIndex = 0;
                gridChart.zoomIn(event);
                invalidate();
            }
        }

        @Override
        public void onZoomOut(MotionEvent event) {
            if (zoomEnabled) {
                selectedIndex = 0;
                gridChart.zoomOut(event);
                invalidate();
            }
        }

    }

    /**
     * 滑动事件回调
     */
    public abstract class SlipListenerBase implements SlipGestureDetector.SlipGestureListener {
        @Override
        public void onSlipLeft(MotionEvent event) {
            if (slipEnabled) {
                // invalidate() after slipping hides the crosshair; selectedIndex is kept.
                gridChart.slipLeft(event);
                invalidate();
            }
        }

        @Override
        public void onSlipRight(MotionEvent event) {
            if (slipEnabled) {
                gridChart.slipRight(event);
                invalidate();
            }
        }
    }

}
