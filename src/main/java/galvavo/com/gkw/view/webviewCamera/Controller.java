/*
 * Holds the request codes shared by the WebView file-chooser callbacks.
 */
package galvavo.com.gkw.view.webviewCamera;

public class Controller {
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;
    public static final int FILE_SELECTED = 4;

    
}
