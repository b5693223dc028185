/*
 * Lays out a scrollable room-state table: a fixed corner view, a horizontally scrolling row of
 * date columns, and below them a body with a vertical list of room rows beside a two-way scrolling
 * grid. The constructors measure sizes and build the corner view and date header. setData then
 * drops and rebuilds the body from the side items and places the room cells over the grid. The
 * adapter supplies the corner, date, side, background and room views. Views are placed by margins
 * derived from the shared columnWidth, cellHeight and sideWidth, so rows and columns line up
 * across header, side list and grid.
 */
package com.bravira.roomstateview;

import roomstate.RoomDataSource;
import roomstate.RoomCell;
import roomstate.DisplayUtils;
import roomstate.HeaderTouchListener;
import roomstate.SideTouchListener;
import roomstate.CellScrollListener;
import roomstate.CellClickListener;
import roomstate.CellItemClickListener;
import roomstate.SideItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RSVView extends RelativeLayout {

	/**
	 * Fixed id for the header scroll view, so the body can be placed below it with a
	 * RelativeLayout rule.
	 */
	public static final int headerId = 600;
	public int columnWidth;
	public int cellHeight;

	//横向显示的天数
	public int dayCount = 30;

	public int visibleRows = 6;

	public int visibleColumns = 4;

	//headView的高度
	public int headerHeight;

	public int sideWidth;

	//内边距
	public int paddingH;

	public int paddingV;

	public RSVAdapter adapter;

	public Date today = new Date();

	public boolean enabled = true;

	public String[] dates;

	public String[] weekdays;

	public int[] weekOrder = {7, 1, 2, 3, 4, 5, 6};

	public RSVHorizontalScrollBar headerScroll;

	public RSVScrollBar sideScroll;

	public LinearLayout sideContainer;

	/**
	 * Wrapper frames of the placed room cells, kept so clearCells can take them off the grid
	 * before new data is laid out.
	 */
	public List<View> cellViews = new ArrayList<View>();

	public FrameLayout cellContainer;

	public RSVVHScrollView cellScroll;

	public LinearLayout bodyLayout;

	/**
	 * When null, the side list and background grid stay empty. The grid's row count comes from the
	 * size of sideItems.
	 */
	public List<RoomCell> cells;

	public List<SideItem> sideItems;

	public RoomDataSource dataSource;

	public TextView titleView;

	public RSVView(Context context) {
		this(context, null);
	}

	public RSVView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * init must run first, because the header built in initLayout uses the adapter and the
	 * paddings it sets.
	 */
	public RSVView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init(context);
		initLayout();
	}

	/**
	 * 刷新数据
	 */
	public void setData(List<RoomCell> cells,List<SideItem> sideItems){
		this.cells = cells;
		this.sideItems = sideItems;
		// Clearing happens before the body is rebuilt. This empties cellViews so that it then
		// holds only wrappers that layoutCells adds to the new grid container.
		clearCells();
		refreshBody();
		layoutCells();
	}

	private void init(Context context){

		// When rebuild runs, the adapter passed to setAdapter is kept. A default adapter is
		// created only when none exists yet.
		if (adapter == null) this.adapter = new RSVAdapter(context);

		reserved();
		paddingV = DisplayUtils.dp2px(context,5);

		paddingH = DisplayUtils.dp2px(context,3);

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
    }

    private void reserved(){
    }

    private void initLayout(){

        initSizes();

        initTop();
    }

    private void initSizes(){

        int screenWidth = DisplayUtils.getScreenWidth(getContext());
        int screenHeight = DisplayUtils.getScreenHeight(getContext());

        // Each column is one quarter of the screen, so the side column and three date columns fill
        // the width. For example, a 1080 px screen gives 270 px columns.
        columnWidth = sideWidth = screenWidth/4;

        headerHeight = DisplayUtils.dp2px(getContext(),45);

        cellHeight = DisplayUtils.dp2px(getContext(),113);

    }

    private void initTop(){

        //add HeadView
        addHeadView();

        //add header date
        addDateHeader();

    }

    private void addHeadView(){

        View view = adapter.createHeadView();
        // The corner view sits at the top left, as wide as the side list and as tall as the date
        // header.
        RelativeLayout.LayoutParams params = new LayoutParams(sideWidth,headerHeight);
        view.setPadding(paddingH,paddingV,paddingH,paddingV);
        view.setLayoutParams(params);
        addView(view);
    }

    /**
     * Static accessors that give outside code the header and side scroll views of a given RSVView.
     */
    public static RSVHorizontalScrollBar getHeaderScroll(RSVView view){
        return view.headerScroll;
    }

    public static RSVScrollBar getSideScroll(RSVView view){
        return view.sideScroll;
    }

    /**
     * Add the header
     */
    private void addDateHeader(){

        headerScroll = new RSVHorizontalScrollBar(getContext());
        RelativeLayout.LayoutParams params = new LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,headerHeight);
        // A left margin of sideWidth starts the date columns just right of the corner view, in
        // line with the grid below.
        params.setMargins(sideWidth,0,0,0);
        headerScroll.setId(headerId);
        headerScroll.setHorizontalScrollBarEnabled(false);
        headerScroll.setLayoutParams(params);
        headerScroll.setOnTouchListener(new HeaderTouchListener(this));

        addView(headerScroll);

        FrameLayout fl = new FrameLayout(getContext());
        fl.setLayoutParams(new LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,headerHeight));
        headerScroll.addView(fl);

        dates = DisplayUtils.getDates(dayCount);

        weekdays = DisplayUtils.getWeeks(dayCount);

        // Each date cell is placed by its left margin inside one frame, e.g. with 270 px columns
        // index 3 starts at 810 px. Only index 0 is marked as today, and dates and weekdays are
        // read for every index below dayCount.
        for(int scrollIndex = 0; scrollIndex < dayCount; scrollIndex++) {

            boolean isToday = (scrollIndex == 0);

            View view = adapter.createDateCell(weekdays[scrollIndex],dates[scrollIndex],headerHeight,isToday);

            FrameLayout.LayoutParams label = new FrameLayout.LayoutParams(columnWidth, headerHeight);
            label.setMargins(columnWidth *  scrollIndex, 0, 0, 0);
            view.setLayoutParams(label);
            fl.addView(view);
        }

    }

    /**
     * Rebuild the whole view
     */
    private void rebuild(){
        // Drops every child, including the corner view and header, then repeats the constructor
        // setup with the current adapter.
        removeAllViews();
        init(getContext());
        initLayout();
        layoutCells();
    }

    /**
     * refresh Body
     */
    private void refreshBody(){
        // The old body, with its side list and grid, is dropped whole, and a new one is built from
        // the current sideItems.
        removeView(bodyLayout);
        addBody();
    }

    private void refreshHeader(){
        removeView(headerScroll);
        initTop();
    }

    private void addBody(){
        bodyLayout = new LinearLayout(getContext());
        RelativeLayout.LayoutParams params = new LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Needs headerScroll to exist already, so the header must be built before any body.
        params.addRule(RelativeLayout.BELOW,headerScroll.getId());
        bodyLayout.setLayoutParams(params);
        bodyLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(bodyLayout);

        addSideList(bodyLayout);
        addCellGrid(bodyLayout);
    }

    public void setAdapter(RSVAdapter adapter){
        this.adapter = adapter;
        // The header was built by the adapter before; it is built again by this one.
        rebuild();
    }

    /**
     * add the left sidebar
     */
    private void addSideList(LinearLayout container){
        sideScroll = new RSVScrollBar(getContext());

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);

        sideScroll.setLayoutParams(params);
        sideScroll.setVerticalScrollBarEnabled(false);
        sideScroll.setOnTouchListener(new SideTouchListener(this));
        container.addView(sideScroll);


        sideContainer = new LinearLayout(getContext());

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(sideWidth,RelativeLayout.LayoutParams.WRAP_CONTENT);

        sideContainer.setLayoutParams(params2);

        sideContainer.setOrientation(LinearLayout.VERTICAL);
        sideScroll.addView(sideContainer);

        if (sideItems == null) return;

        for (int i = 0; i < sideItems.size(); i++) {

            View view = adapter.createSideItem(sideItems.get(i));
            // Each room row gets the grid's cell height, so it lines up with the grid row of the
            // same index.
            view.setLayoutParams(new LinearLayout.LayoutParams(sideWidth,cellHeight));

            // A single row gets the full rounded background. Otherwise the first, last and middle
            // rows get the top, bottom and center pieces.
            if (sideItems.size() == 1){
                view.setBackgroundResource(R.drawable.rsv_side_view_bg);
            }else if (i == 0){
                view.setBackgroundResource(R.drawable.rsv_side_view_bg_top);
            }else if (i == sideItems.size()-1){
                view.setBackgroundResource(R.drawable.rsv_side_view_bg_bottom);
            }else {
                view.setBackgroundResource(R.drawable.rsv_side_view_bg_center);
            }

            sideContainer.addView(view);
        }

    }

    public void clearCells(){
        if (cellViews == null || cellViews.isEmpty()) return;

        // Walks backwards, so removing by index never shifts entries not yet visited.
        for (int i = cellViews.size() - 1; i >= 0; i--) {
            cellContainer.removeView(cellViews.get(i));
            cellViews.remove(i);
        }
    }

    /**
     * Add unoccupied area on the right side and form room cell evenly
     */
    private void addCellGrid(LinearLayout container){
        cellScroll = new RSVVHScrollView(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        cellScroll.setLayoutParams(params);
        container.addView(cellScroll);
        cellScroll.setOnScrollerListener(new CellScrollListener(this));


        cellContainer = new FrameLayout(getContext());
        cellContainer.setClickable(true);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        cellContainer.setLayoutParams(lp);

        cellScroll.addView(cellContainer);

        if (sideItems == null) return;

        // One background cell per room and day, e.g. 30 days and 4 rooms give 120 cells.
        int size = dayCount * sideItems.size();

        //加上背景
        for (int c = 0; c < size; c++) {
            // Cells are numbered row by row. With dayCount 30, c = 65 gives row 2 and column 5,
            // placed 5 column widths right and 2 cell heights down.
            int rowIndex = c / dayCount;
            int colIndex = c % dayCount;

            View view = adapter.createCellBack();
            FrameLayout.LayoutParams label = new FrameLayout.LayoutParams(columnWidth,cellHeight);
            label.setMargins(columnWidth * colIndex, cellHeight * rowIndex, 0, 0);
            view.setLayoutParams(label);
            // Each empty slot passes its zero-based row and column to its click listener.
            view.setOnClickListener(new CellClickListener(this,rowIndex,colIndex));
            cellContainer.addView(view);
        }
    }

    /**
     * layout the cells of the view
     */
    public void layoutCells(){

        //room cell
        if (cells == null) return;

        for (RoomCell cell : cells) {

            FrameLayout fl = new FrameLayout(getContext());
            // RoomCell row and column are 1-based, and span counts columns. For example, row 2,
            // column 3 and span 2 with 270 px columns start 540 px right and one cell height down,
            // and are 540 px wide.
            FrameLayout.LayoutParams label = new FrameLayout.LayoutParams(columnWidth * cell.getSpan(), cellHeight);
            label.setMargins(columnWidth * (cell.getCol() -1), cellHeight * (cell.getRow() -1), 0, 0);
            fl.setLayoutParams(label);
            // The wrapper pads the card by paddingV on every side, so neighbouring cards leave a
            // gap.
            fl.setPadding(paddingV,paddingV,paddingV,paddingV);

            View view = adapter.createCell(cell);
            view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));

            view.setOnClickListener(new CellItemClickListener(this,cell));

            fl.addView(view);

            // The wrapper, not the card, is tracked, so clearCells removes the whole positioned
            // frame.
            cellViews.add(fl);

            cellContainer.addView(fl);

        }

    }

}
