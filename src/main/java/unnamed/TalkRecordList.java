package unnamed;

public class TalkRecordList {
}
