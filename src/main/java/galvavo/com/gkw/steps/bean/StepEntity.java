package galvavo.com.gkw.steps.bean;

/**
 * 一天的步数（StepDataDao 中的一行）
 */
public class StepEntity {

    /** 日期 yyyy-MM-dd（steps.utils.TimeUtil.getCurrentDate） */
    private String curDate;
    /** 步数，十进制整数文本 */
    private String steps;

    public StepEntity(String curDate, String steps) {
        this.curDate = curDate;
        this.steps = steps;
    }

    public String getCurDate() {
        return curDate;
    }

    public String getSteps() {
        return steps;
    }

    @Override
    public String toString() {
        return "StepEntity{curDate='" + curDate + "', steps='" + steps + "'}";
    }
}
