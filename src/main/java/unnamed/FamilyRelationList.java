package unnamed;

public class FamilyRelationList {
}
