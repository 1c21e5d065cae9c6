/*
 * Writes report data to an .xls workbook with the jxl library and serves as the base for concrete
 * exports. The constructor captures the current and previous dates, localized day labels and the
 * fraction-digit setting. A subclass calls prepareFile to fix a single output path, builds an
 * ExportSheet and hands it to writeExcel. writeExcel lays out a merged title row, key/value rows,
 * a header row and data rows on one sheet. prepareFile must run before writeExcel, because
 * getFilePath reads the path array that prepareFile creates.
 */
package com.ixsalia.export2;

import android.content.Context;
import android.os.Environment;
import android.text.format.Time;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.Number;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import com.ixsalia.basic.AppConfig;
import com.ixsalia.basic.RootApplication;
import com.ixsalia.settings.PosSettings;
import com.ixsalia.infrastructure.R;
import com.ixsalia.models.TableModel;
import com.ixsalia.util.ActivityTracker;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 报表数据导出到Excel文件
 * <p/>
 */
public abstract class BaseExcelExport extends TableModel {

	/**
	 * Holds exactly one path once prepareFile has run and is null before that.
	 */
	private String[] filePaths;
	private String mMyHandler = "";

	// 识别成交方式是否存在商品名的key
	private String productKey = RootApplication.getInstance().getString(R.string.pos_report_transaction_export_product);
	/**
	 * The currency symbol taken from the application.
	 */
	public final String accountId = RootApplication.getMoneySymbol();
	// 当前日期
	private String date;
	/** 当前年份 */
	protected String year;
	// 昨天的日期
	private String yesterdayDate;
    // 昨天
	private String yesterday;
	// 周一
	private String monday;
	// 周二
	private String tuesday;
	// 周三
	private String wednesday;
	// 周四
	private String thursday;
	//周五
	private String friday;
	// 周六
	private String saturday;
	// 周日
	private String sunday;
	// 今天
	private String today;

	// 显示保留位数
	public int fraction;

	/**
	 * 时间格式
	 *
	 * @param cls
	 *            Time 和Calendar支持
	 * @return 格式好的字符串
	 */
	public String dateFormatFor(Class<?> cls) {
		// Returns only the pattern string and does no formatting. Time.class selects one format
		// resource, and any other class gets the other one.
		String pattern;
		if (cls == Time.class) {
			pattern = RootApplication.getInstance().getResources().getString(R.string.pos_pos_SimpleDFDay);
		} else {
			pattern = RootApplication.getInstance().getResources().getString(R.string.pos_pos_SimpleDateFormatDay);
		}
		return pattern;
	}

	public BaseExcelExport(Context context) {
		super(context);

		// today is first the formatted current date, which is copied into date; a few lines below
		// it is overwritten with the localized word for "today".
		Time now = new Time();
		String pattern = dateFormatFor(Time.class);
		now.setToNow();
		today = now.format(pattern);
		date = today;
		year = "" + now.year;
		// Stepping monthDay back and calling normalize rolls month and year boundaries over, so on
		// the first day of a month yesterdayDate becomes the last day of the previous month.
		now.monthDay--;
		now.normalize(false);
		yesterdayDate = now.format(pattern);

		// today
		today = context.getString(R.string.pos_report_today);
		// yesterday
		yesterday = context.getString(R.string.pos_report_yesterday);
		// (星期)周一 Monday
		monday = context.getString(R.string.pos_report_monday);
		// 周二 Tuesday
		tuesday = context.getString(R.string.pos_report_tuesday);
		// 周三 Wednesday
		wednesday = context.getString(R.string.pos_report_wednesday);
		// 周四 Thursday
		thursday = context.getString(R.string.pos_report_thursday);
		// 周五 Friday
		friday = context.getString(R.string.pos_report_friday);
		// 周六 Saturday
		saturday = context.getString(R.string.pos_report_saturday);
		// 周日 Sunday
		sunday = context.getString(R.string.pos_report_sunday);

		// 初始化小数点后保留的位数
		fraction = PosSettings.getInstance().getFractionDigits();

	}

	/**
	 * A row counts as a group header only when its "isGroup" value is exactly the string "true"; a
	 * missing key or any other value makes it a data row.
	 */
	public static boolean isGroupRow(HashMap<String, String> item) {
		return "true".equals(item.get("isGroup"));
	}

	@Deprecated
	public String getFilePath() {
		// Throws a NullPointerException if prepareFile has not been called yet.
		return filePaths[0];
	}

	public void prepareFile(long startTime, long endTime, String subject) {
		// 准备文件名
		StringBuilder builder = buildFileName(startTime, endTime, subject);
		// 准备文件列表
		filePaths = new String[1];
		// Each call replaces the previous path array.
		filePaths[0] = builder.toString();
	}

	private StringBuilder buildFileName(long startTime, long endTime, String subject) {
		// Falls back to the root of external storage when there is no app cache directory or it
		// cannot be created.
		File dir = mContext.getExternalCacheDir();
		if (dir == null) {
			dir = Environment.getExternalStorageDirectory();
		} else if (!dir.exists() && !dir.mkdirs()) {
			dir = Environment.getExternalStorageDirectory();
		}
		// The result has the form dir/subject_identifier_start_end.xls, with both times formatted
		// as four-digit year, month, day, hour and minute.
		StringBuilder builder = new StringBuilder(dir.getPath())
				.append("/").append(subject)
				.append("_").append(AppConfig.getIdentifier());
		Time time = new Time();
		time.set(startTime);// 某一时间
		builder.append("_").append(time.format("%Y%m%d%H%M"));
		time.set(endTime);// 某一时间
		builder.append("_").append(time.format("%Y%m%d%H%M"));
		builder.append(".xls");
		return builder;
	}

	/**
	 * 将excelBean对象
	 *
	 * @param sheet
	 *            ExportSheet对象，带有excel数据
	 */
	protected String writeExcel(ExportSheet sheet) throws IOException, WriteException {
		// Always writes single-line rows, so product names are never split here.
		return writeWorkbook(sheet, getFilePath(), false);
	}

	/**
	 * 将excelBean数据写入到excel文件
	 * @param sheet ExportSheet对象，带有excel数据
	 * @param filePath 文件路径
	 */
	protected String writeWorkbook(ExportSheet sheet, String filePath, boolean multiLine) throws WriteException, IOException {
		// 创建excel对象
		WritableWorkbook workbook = openWorkbook(new File(filePath));
		// Set only after closeWorkbook succeeds. Any exception before that, including one from
		// write(), leaves it false so the finally block still closes the workbook, without
		// writing, and swallows any error from that close.
		boolean closed = false;
		try {
		// 获取第一页Sheet实例
		WritableSheet worksheet = getSheet(workbook, sheet.getSubtitle());

		// The styles array is indexed by position: 0 left-aligned, 1 right-aligned, 2 centred, 3
		// and 4 left- and right-aligned 20pt bold.
		WritableCellFormat[] cellStyles = createCellStyles(BorderLineStyle.THIN);
		WritableCellFormat titleStyle = cellStyles[0];
		WritableCellFormat cellStyle = cellStyles[1];
		WritableCellFormat headerStyle = cellStyles[2];
		WritableCellFormat rightTile = cellStyles[3];
		WritableCellFormat rightCell = cellStyles[4];

		// 表格行（或者列，看表格是横向还是纵向的）
		int rowNo;// 行号
		int columnNo;
		String columnKey;

		columnKey = sheet.getFirstColumnKey();
		String[] columnKeys = sheet.getColumnKeys();
		// This is the last used column index, because data starts at column 2. For example, 3
		// column keys plus a first column key give (3+1)+2-1 = 5, so the title spans columns 2 to
		// 5.
		columnNo = (columnKey != null
				? columnKeys.length + 1
				: columnKeys.length) + 2
				- 1; // offset==2, count==columnsCount, last==offset+count-1
		/*Merge第一行作标题用*/
		worksheet.mergeCells(2, 3, columnNo, 3);
		rowNo = 3;
		// 表格标题
		worksheet.addCell(new Label(2, rowNo, sheet.getTitle(), headerStyle));
		rowNo = 4;


		// Each key/value row puts its key in column 2 and merges columns 3 to the last column for
		// the value. Left rows come first, then right rows, all from row 4 downward.
		for (ExportSheet.Row row : sheet.getLeftRows()) {
			worksheet.addCell(new Label(2, rowNo, row.key, titleStyle));
			worksheet.mergeCells(3, rowNo, columnNo, rowNo);
			worksheet.addCell(new Label(3, rowNo, row.value, cellStyle));
			++rowNo;
		}
		for (ExportSheet.Row row : sheet.getRightRows()) {
			worksheet.addCell(new Label(2, rowNo, row.key, rightTile));
			worksheet.mergeCells(3, rowNo, columnNo, rowNo);
			worksheet.addCell(new Label(3, rowNo, row.value, rightCell));
			++rowNo;
		}

		// The header row follows directly after the key/value rows. Numeric column headers use the
		// right-aligned style so they line up with their values.
		columnNo = 2;
		if (columnKey != null) {
			worksheet.addCell(new Label(columnNo, rowNo, columnKey, titleStyle));
			columnNo++;
		}
		for (String key : columnKeys) {
			if (ActivityTracker.contains(key, sheet.getNumericColumnKeys())) {
				worksheet.addCell(new Label(columnNo, rowNo, key, cellStyle));
			} else {
				worksheet.addCell(new Label(columnNo, rowNo, key, titleStyle));
			}
			columnNo++;
		}

		ArrayList<HashMap<String, String>> content = sheet.getRows();
		rowNo++;

		//写出的数据
		int startPositionForGroup = -1;// 当前segment的起始点
		// Group rows do not advance rowNo, so a group label sits in column 2 beside the first data
		// row of its group. That is also why data rows start at column 3 whenever a first column
		// key exists.
		for (int i = 0; i < content.size(); i++) {
			HashMap<String, String> item = content.get(i);
			if (isGroupRow(item)) {
				if (columnKey != null) {
					worksheet.addCell(new Label(2, rowNo, item.get(columnKey), titleStyle));
				} else {
					ActivityTracker.println("这里，理论上不会进来");
				}
				// A new group closes the previous one by merging its label cell in column 2 down
				// to the row before this one.
				if (startPositionForGroup != -1) {
					worksheet.mergeCells(2, startPositionForGroup, 2, rowNo - 1);
				}
				startPositionForGroup = rowNo;
			} else {
				int start = (columnKey != null ? 3 : 2);
				// In multi-line mode, a row whose product value is "A/B" becomes two sheet rows
				// that repeat every other column. A row that lacks the product key writes nothing
				// and does not advance rowNo.
				if (multiLine) {
					if (item.containsKey(productKey)){
						String s = item.get(productKey);
						for (String _item : s.split("/")) {
							int columnNumber = start;
							for (String _key : columnKeys) {
								String value;
								if (productKey.equals(_key)) {
									value = _item;
								} else {
									value = item.get(_key);
								}
								if (ActivityTracker.contains(_key, sheet.getNumericColumnKeys())) {
                                    // Numeric columns become number cells through parseNumber, and
                                    // every other column stays a text label.
                                    worksheet.addCell(new Number(columnNumber++, rowNo, ActivityTracker.parseNumber(value), cellStyle));
                                } else {
									worksheet.addCell(new Label(columnNumber++, rowNo,  value, titleStyle));
                                }
							}
							rowNo++;
						}
					}
				} else {
					for (String _key : columnKeys) {
						String value = item.get(_key);
						if (ActivityTracker.contains(_key, sheet.getNumericColumnKeys())) {
                            worksheet.addCell(new Number(start++, rowNo, ActivityTracker.parseNumber(value), cellStyle));
                        } else {
							worksheet.addCell(new Label(start++, rowNo,  value, titleStyle));
                        }
					}
					rowNo++;
				}
			}
		}
		// Closes the merge for the last group, which has no following group row to trigger it.
		if (startPositionForGroup != -1) {
			worksheet.mergeCells(2, startPositionForGroup, 2, rowNo - 1);
		}

		closeWorkbook(workbook);
		closed = true;
		// Returns null on success; callers pass this value on as their error result.
		return null;
		} finally {
			if (!closed) {
				try {
					workbook.close();
				} catch (Exception ignored) {
				}
			}
		}
	}

	protected WritableWorkbook openWorkbook(File file) throws IOException {
		// Creates or overwrites the file at the given path.
		return Workbook.createWorkbook(file);
	}

	protected WritableSheet getSheet(WritableWorkbook workbook, String pageName) {
		// The new sheet is placed at index 0 and named with the sheet's subtitle.
		return workbook.createSheet(pageName, 0);
	}

	protected void closeWorkbook(WritableWorkbook workbook) throws IOException , WriteException{
		// write() must come before close(), otherwise nothing reaches the file.
		workbook.write();
		workbook.close();
	}

	/**
	 * Every style gets a border on all sides using the given line style.
	 */
	protected WritableCellFormat[] createCellStyles(BorderLineStyle cellFormat) throws WriteException{
		// 标题样式
		WritableCellFormat titleStyle = new WritableCellFormat();
		titleStyle.setAlignment(Alignment.LEFT);
		titleStyle.setVerticalAlignment(VerticalAlignment.CENTRE);
		titleStyle.setBorder(Border.ALL, cellFormat);
		// 单元格样式
		WritableCellFormat cellStyle = new WritableCellFormat();
		cellStyle.setAlignment(Alignment.RIGHT);
		cellStyle.setVerticalAlignment(VerticalAlignment.CENTRE);
		cellStyle.setBorder(Border.ALL, cellFormat);
		// 头文件样式
		WritableCellFormat headerStyle = new WritableCellFormat();
		headerStyle.setAlignment(Alignment.CENTRE);
		headerStyle.setVerticalAlignment(VerticalAlignment.CENTRE);
		headerStyle.setBorder(Border.ALL, cellFormat);
		WritableFont headerFont = new WritableFont(WritableFont.ARIAL, 20, WritableFont.BOLD);
		WritableCellFormat rightStyle = new WritableCellFormat(headerFont);
		rightStyle.setAlignment(Alignment.LEFT);
		rightStyle.setVerticalAlignment(VerticalAlignment.CENTRE);
		rightStyle.setBorder(Border.ALL, cellFormat);
		WritableCellFormat rightHeaderStyle = new WritableCellFormat(headerFont);
		rightHeaderStyle.setAlignment(Alignment.RIGHT);
		rightHeaderStyle.setVerticalAlignment(VerticalAlignment.CENTRE);
		rightHeaderStyle.setBorder(Border.ALL, cellFormat);
		// 样式对象
		return new WritableCellFormat[] {
				titleStyle,
				cellStyle,
				headerStyle,
				rightStyle,
				rightHeaderStyle
		};
	}

	/**
	 * There is no view setup, and the capability hooks below all return false.
	 */
	@Override
	protected void initViews() {
	}

	@Override
	protected boolean hasDateFilter() {
		return false;
	}

	@Override
	protected boolean hasShopFilter() {
		return false;
	}

	@Override
	protected boolean hasSearchBar() {
		return false;
	}

	@Override
	protected boolean hasPaging() {
		return false;
	}

	@Override
	protected boolean hasTotalRow() {
		return false;
	}
}
