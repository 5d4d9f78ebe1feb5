package galvavo.com.gkw.picker;

/**
 * 日历的选择模式。
 * The sign-in calendar only shows days; NONE (tapping a day selects nothing) is the only mode.
 */
public enum DPMode {
    NONE
}
