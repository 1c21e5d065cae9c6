-- The local database of the POS side: the tables and columns the code reads and writes.
CREATE TABLE t_user (
  _id INTEGER PRIMARY KEY,
  nShopID INTEGER,
  nUserRole INTEGER
);
CREATE TABLE T_PRODUCT (
  _id INTEGER PRIMARY KEY,
  nShopID INTEGER,
  sProductName TEXT,
  sSpareField1 TEXT,
  nProductType INTEGER,
  nProductStatus INTEGER,
  fSalePrice REAL,
  fDiscountSalePrice REAL,
  nStockQty REAL,
  sProductNumber TEXT,
  nFoodCategory INTEGER DEFAULT 0,
  nUserID INTEGER,
  nOperationTime INTEGER,
  nIsUpdated INTEGER
);
CREATE TABLE T_STRING (
  _id INTEGER PRIMARY KEY,
  nShopID INTEGER,
  sName TEXT,
  sName2 TEXT,
  sIsQty TEXT,
  nKind INTEGER,
  nHotSaleRule INTEGER DEFAULT 0,
  sShowOnWaiter TEXT,
  nIsMealSet INTEGER DEFAULT 0,
  nSort INTEGER DEFAULT 0,
  nStatus INTEGER DEFAULT 1,
  nUserID INTEGER,
  nOperationTime INTEGER,
  nIsUpdated INTEGER
);
CREATE TABLE T_MEALSET_ITEM (
  _id INTEGER PRIMARY KEY,
  nShopID INTEGER,
  nMealSetID INTEGER,
  nProductID INTEGER
);
CREATE TABLE T_PLATFORM_RECORD (
  _id INTEGER,
  nShopID INTEGER,
  nExtendType INTEGER,
  sSpareField2 TEXT,
  nOperationTime INTEGER,
  nIsUpdated INTEGER,
  PRIMARY KEY (_id, nShopID)
);
CREATE TABLE T_SHOP (
  _id INTEGER PRIMARY KEY,
  sArea TEXT
);

-- the members kept on this device (the member list reads and filters them)
CREATE TABLE T_BPARTNER (
  _id INTEGER PRIMARY KEY,
  sNumber TEXT,
  sName TEXT,
  sContactMobilePhone TEXT,
  sText TEXT,
  nDateTime INTEGER,
  nShopID INTEGER,
  nBelongShopID INTEGER,
  nDeletionFlag INTEGER DEFAULT 0,
  sIsMember TEXT DEFAULT '1',
  nBPartnerType INTEGER DEFAULT 3,
  fAmount REAL DEFAULT 0,
  fPoints REAL DEFAULT 0,
  sSpareField1 TEXT,
  fSpareField1 REAL DEFAULT 0,
  nSpareField2 INTEGER DEFAULT 0,
  nSpareField3 INTEGER DEFAULT 0,
  nConsumeTime INTEGER DEFAULT 0,
  nOperationTime INTEGER,
  nIsUpdated INTEGER
);
-- the members' charge records (the member sync counts the rows waiting to be sent)
CREATE TABLE T_BPARTNER_CHARGEDOC (
  _id INTEGER PRIMARY KEY,
  nBPartnerID INTEGER,
  nShopID INTEGER,
  nOperationTime INTEGER,
  nIsUpdated INTEGER
);
