// Stand-in for Android-PromptDialog (me.leefeng.promptlibrary.PromptButtonListener): told which sheet button
// was tapped.
package me.leefeng.promptlibrary;

public interface PromptButtonListener {
    void onClick(PromptButton button);
}
