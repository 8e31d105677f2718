package com.app.wkzx.ui.custom_view;

/** One slice of a PieChartView: its share of the circle (0 to 1) and its gradient colours. */
public class PieChartData {

    private final double percent;
    private final int startColor;
    private final int endColor;

    public PieChartData(double percent, int startColor, int endColor) {
        this.percent = percent;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public double getPercent() {
        return percent;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }
}
