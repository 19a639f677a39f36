// Stand-in for FTB Library's IScreenWrapper: a Minecraft screen that shows an FTB screen.
package dev.ftb.mods.ftblibrary.ui;

public interface IScreenWrapper {
    Panel getGui();
}
