package unnamed;

public class HouseInfoBean {
}
