// Stand-in for Android-PromptDialog (me.leefeng.promptlibrary.Builder): the look of a PromptDialog's sheet,
// the padding of its cells and the corner radius, both in dp.
package me.leefeng.promptlibrary;

public class Builder {
    int sheetCellPad = 13;
    float round = 8;

    public Builder sheetCellPad(int sheetCellPad) {
        this.sheetCellPad = sheetCellPad;
        return this;
    }

    public Builder round(float round) {
        this.round = round;
        return this;
    }
}
