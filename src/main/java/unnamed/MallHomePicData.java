package unnamed;

public class MallHomePicData {
}
