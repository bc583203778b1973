package com.calnonex.trifol;

/**
 * Shows a layout PDF; MainActivity starts it with activitytype "pdf".
 */
public class Main2Activity extends WebviewActivity {
}
