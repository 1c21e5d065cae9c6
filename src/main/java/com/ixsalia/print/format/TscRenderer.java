package com.ixsalia.print.format;

import com.ixsalia.print.device.PrintLayout;
import com.ixsalia.print.device.Printer;
import com.ixsalia.print.device.Renderer;

import java.nio.charset.Charset;

/**
 * Renders a layout as TSC (TSPL) commands for a label printer (Printer.PROTOCOL_TSC): the label
 * size (the printer's width and height in mm, 40 x 30 when unset), then each text line and
 * barcode from the top, then PRINT with the copies.
 */
public class TscRenderer implements Renderer {
    private static final int DOTS_PER_MM = 8;
    private static final int LEFT = 16;
    private static final int FONT_HEIGHT = 24;
    private static final int SPACING = 6;

    @Override
    public byte[] render(PrintLayout printLayout, Printer printer) {
        int width = printer.getWidth() > 0 ? printer.getWidth() : 40;
        int height = printer.getHeight() > 0 ? printer.getHeight() : 30;
        StringBuilder out = new StringBuilder();
        command(out, "SIZE " + width + " mm," + height + " mm");
        command(out, "GAP 2 mm,0 mm");
        command(out, "DIRECTION 1");
        command(out, printLayout.isAutoCut() ? "SET CUTTER 1" : "SET CUTTER OFF");
        command(out, printLayout.isAutoFeed() ? "SET TEAR ON" : "SET TEAR OFF");
        command(out, "CLS");
        int y = DOTS_PER_MM;
        for (Object item : printLayout.getItems()) {
            if (item instanceof TextLine) {
                TextLine line = (TextLine) item;
                int scale = line.getSize() + 1;
                command(out, "TEXT " + LEFT + "," + y + ",\"TSS24.BF2\",0," + scale + "," + scale + "," + quote(line.getText()));
                y += FONT_HEIGHT * scale + SPACING;
            } else if (item instanceof Barcode) {
                Barcode barcode = (Barcode) item;
                command(out, "BARCODE " + LEFT + "," + y + "," + quote(barcode.getType()) + "," + barcode.getHeight()
                        + ",0,0," + barcode.getNarrow() + "," + barcode.getWide() + "," + quote(barcode.getText()));
                y += barcode.getHeight() + SPACING;
            }
        }
        command(out, "PRINT 1," + printLayout.getCopies());
        return out.toString().getBytes(Charset.forName("GB18030"));
    }

    private static void command(StringBuilder out, String command) {
        out.append(command).append("\r\n");
    }

    /** A TSPL string; a double quote inside is written as \["]. */
    private static String quote(String text) {
        return "\"" + text.replace("\"", "\\[\"]") + "\"";
    }
}
