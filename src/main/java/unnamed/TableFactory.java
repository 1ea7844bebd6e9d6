/*
 * Builds two-column tables of caption and value rows from parallel arrays or Vectors. Each row is
 * wired to the controller's select command and to a given listener. The array and Vector builders
 * that take no style use the "containerTableLineTwo" layout. getLimit measures a throwaway
 * BasicScreen once and caches its width.
 */
package unnamed;

import java.util.Vector;

public class TableFactory {
    private static Integer cachedLimit = null;
    private static Integer cachedSpacing = null;


    /**
     * The first call fills both cached values; later calls return the cached width, unboxed.
     */
    public static int getLimit() {
        if (cachedLimit == null) {
            loadLimits();
        }

        return cachedLimit;
    }

    private static void loadLimits() {
        AbstractScreen canvas = new BasicScreen();
        TableFactory.cachedSpacing = new Integer(canvas.getHeight());
        TableFactory.cachedLimit = new Integer(canvas.getWidth());
    }

    public static ButtonBar buildArrayTable(String[] lines, String[] values, ActionListener listener) {
        return buildStyledArrayTable(lines, values, listener, Layouts.get("containerTableLineTwo"));
    }

    public static ButtonBar buildVectorTable(Vector lines, Vector values, ActionListener listener) {
        return buildStyledVectorTable(lines, values, listener, Layouts.get("containerTableLineTwo"));
    }

    /**
     * Attribute 5 of the style must hold a number between its first ',' and its last '%', or
     * parsing throws; for example, "40%,60%" yields the text "60" and a ratio of 0.6. One row is
     * built per entry of lines, so values must be at least as long as lines.
     */
    public static ButtonBar buildStyledArrayTable(String[] lines, String[] values,
                                                  ActionListener listener, Attributes style) {
        int splitIndex = 3;
        String width = style.getAttribute(5);
        int start = width.indexOf(',');
        int end = width.lastIndexOf('%');
        double leftRatio = Double.parseDouble(width.substring(start + 1, end)) / 100.;
        ButtonBar root = new ButtonBar(false, Layouts.tableStyle);
        for (int i = 0; i < lines.length; i += 1) {
            root.add(buildRow(lines[i], values[i], listener, style));
        }

        return root;
    }

    public static ButtonBar buildStyledVectorTable(Vector lines, Vector values,
                                                   ActionListener listener, Attributes style) {
        ButtonBar root = new ButtonBar(false, Layouts.tableStyle);
        // Elements of both Vectors must be Strings, and values needs at least as many elements as
        // lines.
        for (int i = 0; i < lines.size(); i += 1) {
            root.add(buildRow((String) lines.elementAt(i), (String) values.elementAt(i), listener, style));
        }

        return root;
    }

    private static ButtonBar buildRow(String line, String value,
                                      ActionListener listener, Attributes style) {
        ButtonBar root = new ButtonBar(false, style);

        // The value is added before the caption, which sets their order within the row.
        root.add(new DepositSelector(null, value), Layouts.valueStyle);
        root.add(new DepositSelector(null, line), Layouts.captionStyle);

        root.setDefaultCommand(UiController.getInstance().getSelectCommand());
        root.setItemCommandListener(listener);

        return root;
    }

}
