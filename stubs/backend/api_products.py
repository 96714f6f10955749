"""Stand-in for the shop's product API (ProductsApi): search with filters, facets, sort and paging,
product details, hints and corrections, comparisons, carousels, delivery dates, store stock,
reviews (comments, photos, votes), questions and answers, and the user's reviews. Everything is
computed from data/catalog.json and the state kept while the server runs."""
import re
import uuid

import catalog
import core
from catalog import PRODUCTS, CATEGORIES, GROUPS, PRODUCERS, FEATURES, VALUES
from core import error, ok, route

S = core.STATE.setdefault('catalogue', {
    'reviews': [],          # reviews added while running: dicts like the data's, plus 'product', 'user'
    'review_votes': {},     # (voter, review id) -> 'Up' / 'Down'
    'questions': [],        # questions added while running, plus 'product'
    'answers': [],          # answers added while running, plus 'question'
    'qa_votes': {},         # (voter, 'q' or 'a', id) -> 'Up' / 'Down'
    'attachments': {},      # attachment id -> {'product', 'colour'}
    'info_requests': [],    # "tell me when it is back" requests
    'dismissed': {},        # user key -> product ids removed from "to evaluate"
})


def user_key(req):
    """Who is asking: the logged-in user's e-mail, else the session cookie or the client address."""
    user = catalog.current_user(req)
    if user:
        return user.get('email') or user.get('Email') or str(user.get('id'))
    return 'anon:' + (req.headers.get('cookie') or req.headers.get('x-forwarded-for') or 'device')


def user_name(req):
    user = catalog.current_user(req)
    if not user:
        return None
    first = user.get('firstName') or user.get('FirstName') or ''
    return first or (user.get('email') or '').split('@')[0] or None


def parse_json(req):
    try:
        body = req.json()
    except ValueError:
        return None
    return body if isinstance(body, dict) else None


# ---- searching ------------------------------------------------------------------------------

WORD = re.compile(r'[\w"]+', re.UNICODE)


def words(text):
    return [w.lower() for w in WORD.findall(text or '')]


def edit_distance(a, b, limit=2):
    if abs(len(a) - len(b)) > limit:
        return limit + 1
    prev = list(range(len(b) + 1))
    for i, ca in enumerate(a, 1):
        cur = [i]
        for j, cb in enumerate(b, 1):
            cur.append(min(prev[j] + 1, cur[j - 1] + 1, prev[j - 1] + (ca != cb)))
        prev = cur
    return prev[-1]


def searchable(p, in_description):
    """The words a product is found by, with the weight of each: name, producer and category
    count most."""
    c = CATEGORIES[p['category']]
    out = {}
    for w in words(p['name']) + words(PRODUCERS[p['producer']]['name']) + words(p['model']):
        out[w] = 3
    for w in words(c['singular'] + ' ' + c['plural'] + ' ' + GROUPS[c['group']]['name']):
        out.setdefault(w, 2)
    for w in words(p['code'] + ' ' + p['ean'] + ' ' + ' '.join(VALUES[v][1]['name'] for v in p['features'].values())):
        out.setdefault(w, 1)
    if in_description:
        for w in words(p['description'] + ' ' + ' '.join(p['summary'])):
            out.setdefault(w, 1)
    return out


def match_score(p, text, fuzzy, in_description):
    """0 when the product does not match every word of the search text, else its relevance."""
    vocabulary = searchable(p, in_description)
    score = 0
    for token in words(text):
        best = 0
        for w, weight in vocabulary.items():
            if w == token:
                best = max(best, weight * 2)
            elif w.startswith(token):
                best = max(best, weight)
            elif fuzzy and len(token) >= 4 and edit_distance(w, token, 1) <= 1:
                best = max(best, weight * 0.5)
        if not best:
            return 0
        score += best
    return score


def vocabulary():
    vocab = set()
    for p in PRODUCTS.values():
        vocab.update(searchable(p, True))
    return vocab


def corrections(text):
    """The search text with each unknown word replaced by the nearest known one."""
    vocab = vocabulary()
    out, changed = [], False
    for token in words(text):
        if token in vocab or any(w.startswith(token) for w in vocab):
            out.append(token)
            continue
        near = sorted((edit_distance(w, token), w) for w in vocab if len(w) > 2)
        if near and near[0][0] <= 2:
            out.append(near[0][1])
            changed = True
        else:
            out.append(token)
    return ' '.join(out) if changed else None


# ---- the product query ----------------------------------------------------------------------

def category_and_below(cid):
    out = {cid}
    for c in CATEGORIES.values():
        if c['parent'] == cid:
            out |= category_and_below(c['id'])
    return out


def number_of(value_name):
    m = re.match(r'[\d.]+', value_name)
    return float(m.group(0)) if m else None


def delivery_day(p):
    return core.iso(catalog.delivery_date(p))[:10]


class Query:
    """The criteria of a Products request ("productQuery.criteria.*")."""

    def __init__(self, req, prefix='productQuery.criteria.'):
        a = lambda name: req.arg(prefix + name)
        lst = lambda name: req.args(prefix + name)
        self.text = (a('searchText') or '').strip()
        self.fuzzy = (a('useAutoFuzziness') or 'true').lower() == 'true'
        self.in_description = (a('searchInDescription') or 'false').lower() == 'true'
        self.groups = set(lst('groupIds'))
        self.categories = set()
        for cid in lst('categoryIds'):
            self.categories |= category_and_below(cid)
        self.explicit_categories = lst('categoryIds')
        self.producers = set(lst('producerIds'))
        self.products = lst('productIds')
        self.values = set()
        for part in (a('featureValueIds') or '').split(';'):
            self.values.update(v for v in part.split(',') if v)
        self.ranges = {}
        for part in (a('featureRanges') or '').split(';'):
            bits = part.split(',')
            if len(bits) == 3 and bits[0]:
                self.ranges[bits[0]] = (to_float(bits[1]), to_float(bits[2]))
        self.min_price = to_float(a('priceRange.minValue'))
        self.max_price = to_float(a('priceRange.maxValue'))
        self.guarantees = set(lst('guaranteeLengths'))
        self.ean = a('ean') or None
        self.availability = a('availabilityStatus') or None
        self.marks = set(lst('productMarks'))
        self.departments = set(lst('departmentIds'))
        self.custom = a('customListingFilter') or None
        self.dates = set(lst('availabilityDateFilter'))
        self.badges = set(lst('badgesIds'))
        self.alternative_groups = set(lst('alternativeGroupIds'))
        self.group_alternatives = (a('groupByAlternatives') or 'false').lower() == 'true'
        self.expand = set(x.lower() for x in lst('expand'))
        self.redirect = (a('useRedirect') or 'false').lower() == 'true'

    def keep(self, p, skip=None):
        """Whether a product meets every criterion but the one named skip (facets count what
        choosing one more value of their own kind would give)."""
        if self.products and p['id'] not in self.products:
            return False
        if self.text and skip != 'text' and not match_score(p, self.text, self.fuzzy, self.in_description):
            return False
        if self.groups and skip != 'groups' and CATEGORIES[p['category']]['group'] not in self.groups and not (
                'outlet' in self.groups and p.get('outlet')):  # the outlet group (/g/outlet): products marked "outlet"
            return False
        if self.categories and skip != 'groups' and p['category'] not in self.categories:
            return False
        if self.producers and skip != 'producers' and p['producer'] not in self.producers:
            return False
        if self.values:
            by_feature = {}
            for v in self.values:
                if v in VALUES:
                    by_feature.setdefault(VALUES[v][0]['id'], set()).add(v)
            for fid, wanted in by_feature.items():
                if skip != 'feature:' + fid and p['features'].get(fid) not in wanted:
                    return False
        for fid, (lo, hi) in self.ranges.items():
            if skip == 'feature:' + fid:
                continue
            v = p['features'].get(fid)
            n = number_of(VALUES[v][1]['name']) if v else None
            if n is None or (lo is not None and n < lo) or (hi is not None and n > hi):
                return False
        price = catalog.price(p)
        if self.min_price is not None and price < self.min_price:
            return False
        if self.max_price is not None and price > self.max_price:
            return False
        if self.guarantees and str(p['guarantee']) not in self.guarantees:
            return False
        if self.ean and p['ean'] != self.ean:
            return False
        if self.availability and skip != 'availability' and catalog.availability_status(p) != self.availability:
            return False
        if self.marks and skip != 'marks' and not self.marks & set(p['marks']):
            return False
        if self.departments and skip != 'departments' and not any(
                catalog.department_stock(p, d) > 0 for d in map(catalog.department, self.departments) if d):
            return False
        if self.custom == 'New' and 'New' not in p['marks']:
            return False
        if self.custom == 'Promotion' and not catalog.old_price(p):
            return False
        if self.dates and skip != 'dates' and delivery_day(p) not in self.dates:
            return False
        if self.badges and skip != 'badges' and not self.badges & set(str(b) for b in p['badges']):
            return False
        if self.alternative_groups and p['variants'] not in self.alternative_groups:
            return False
        return True


def to_float(v):
    try:
        return float(v) if v not in (None, '') else None
    except ValueError:
        return None


SORT_KEYS = {
    'availabilitystatus': lambda p, q: 1 if catalog.available(p) else 0,
    'price': lambda p, q: catalog.price(p),
    'price.price': lambda p, q: catalog.price(p),
    'popularity': lambda p, q: p['popularity'],
    'popularityindex': lambda p, q: p['popularity'],
    'rating': lambda p, q: (catalog.rating(p), len(p['reviews'])),
    'rate.average': lambda p, q: (catalog.rating(p), len(p['reviews'])),
    'accuracyb': lambda p, q: match_score(p, q.text, q.fuzzy, q.in_description) if q.text else p['popularity'],
    'accuracyindex': lambda p, q: match_score(p, q.text, q.fuzzy, q.in_description) if q.text else p['popularity'],
    'name': lambda p, q: p['name'].lower(),
    'createtime': lambda p, q: p['added'],
}


def sort_products(items, sort, q):
    """Sorts by a "Key dir,Key dir" expression, the last key first so the first one wins; an
    unknown key is a bad request."""
    items = sorted(items, key=lambda p: p['id'])
    if not sort:
        sort = 'AvailabilityStatus desc,accuracyB desc'
    for part in reversed([s.strip() for s in sort.split(',') if s.strip()]):
        bits = part.split()
        key = bits[0].lower()
        if key not in SORT_KEYS:
            return None
        desc = len(bits) > 1 and bits[1].lower() == 'desc'
        items.sort(key=lambda p: SORT_KEYS[key](p, q), reverse=desc)
    return items


def category_result(c, counts):
    children = [category_result(x, counts) for x in CATEGORIES.values() if x['parent'] == c['id']]
    children = [x for x in children if x['ProductCount']]
    return {'Id': c['id'], 'Name': c['plural'], 'ProductCount': counts(c['id']),
            'ChildCategories': children or None, 'CanUseGroupByAlternatives': True}


def facets(q, products):
    """The filters of a result: each counted over the products that meet every other criterion."""
    def others(skip):
        return [p for p in products if q.keep(p, skip)]

    out = {}
    base = others('groups')
    groups = []
    for g in GROUPS.values():
        in_group = [p for p in base if CATEGORIES[p['category']]['group'] == g['id']]
        if not in_group:
            continue
        counts = lambda cid, in_group=in_group: sum(1 for p in in_group if p['category'] in category_and_below(cid))
        cats = [category_result(c, counts) for c in CATEGORIES.values() if c['group'] == g['id'] and not c['parent']]
        groups.append({'Id': g['id'], 'Name': g['name'], 'ProductCount': len(in_group),
                       'Categories': [c for c in cats if c['ProductCount']]})
    out['Groups'] = groups
    base = others('producers')
    out['Producers'] = [{'Id': int(pr['id']), 'Name': pr['name'],
                         'ProductCount': sum(1 for p in base if p['producer'] == pr['id'])}
                        for pr in PRODUCERS.values() if any(p['producer'] == pr['id'] for p in base)]
    if 'features' in q.expand:
        feats = []
        for f in FEATURES.values():
            base = others('feature:' + f['id'])
            values = []
            for v in f['values']:
                n = sum(1 for p in base if p['features'].get(f['id']) == v['id'])
                if n:
                    values.append({'Id': v['id'], 'ShortName': v['name'], 'FullName': v['name'],
                                   'ProductCount': n, 'Description': None})
            if values:
                feats.append(feature_json(f, values, sum(x['ProductCount'] for x in values)))
        out['Features'] = feats
    if 'productmarks' in q.expand:
        base = others('marks')
        marks = sorted({m for p in base for m in p['marks']})
        out['ProductMarks'] = [{'Id': m, 'Name': m, 'MarkCount': sum(1 for p in base if m in p['marks'])} for m in marks]
    if 'departments' in q.expand:
        base = others('departments')
        depts = []
        for d in catalog.PLACES['departments']:
            n = sum(1 for p in base if catalog.department_stock(p, d) > 0)
            if n:
                depts.append({'Id': int(d['id']), 'Name': d['name'], 'ProductCount': n})
        out['Departments'] = depts
    base = others('dates')
    days = sorted({delivery_day(p) for p in base})
    out['AvailabilityDates'] = [{'AvailabilityDate': d, 'AvailabilityDateText': 'Delivery by %s' % d,
                                 'Count': sum(1 for p in base if delivery_day(p) == d)} for d in days]
    base = others('badges')
    out['Badges'] = [{'Id': b['id'], 'Name': b['label'], 'Count': sum(1 for p in base if b['id'] in p['badges'])}
                     for b in catalog.CATALOG['badges'] if any(b['id'] in p['badges'] for p in base)]
    return out


def feature_json(f, values, count=None):
    kind = 'Range' if f['id'] in RANGE_FEATURES else 'List'
    return {'Id': f['id'], 'FullName': f['name'], 'ShortName': f['short'], 'FilterName': f['name'],
            'UnitName': f['unit'], 'Type': kind, 'Description': f['description'],
            'ValueGroups': [{'Id': f['id'], 'FullName': f['name'], 'ShortName': f['short'],
                             'ProductCount': count, 'Values': values, 'Description': None}]}


RANGE_FEATURES = {'5'}


def alternative_item(p):
    item = catalog.product_item(p)
    for k in ('IsEsd', 'AlternativeProducts', 'AlternativeProductItems'):
        item.pop(k)
    item['AlternativeGroupID'] = p['variants']
    return item


@route('GET', r'Products')
def products(req):
    q = Query(req)
    found = [p for p in PRODUCTS.values() if q.keep(p)]
    items = sort_products(found, req.arg('productQuery.sort'), q)
    if items is None:
        return error(400, 'Unknown sort: %s' % req.arg('productQuery.sort'), 'InvalidSort')
    if q.group_alternatives:
        seen, grouped = set(), []
        for p in items:
            if p['variants'] and p['variants'] in seen:
                continue
            seen.add(p['variants'])
            grouped.append(p)
        items = grouped
    try:
        page, total, pages, current = catalog.paged(items, req.arg('productQuery.pagination.pageSize'),
                                                    req.arg('productQuery.pagination.currentPage'))
    except ValueError:
        return error(400, 'Bad paging', 'InvalidPagination')
    listed = []
    for p in page:
        item = catalog.product_item(p)
        if q.group_alternatives and p['variants']:
            item['AlternativeProductItems'] = [alternative_item(x) for x in found if x['variants'] == p['variants']]
        item['AlternativeProducts'] = alternatives(p) or None
        listed.append(item)
    body = {'Items': listed, 'TotalCount': total, 'TotalPages': pages, 'Page': current,
            'ShareUrl': 'https://www.shop.example/search?query=%s' % q.text if q.text else None}
    body.update(facets(q, list(PRODUCTS.values())))
    if q.redirect and q.text:
        for c in CATEGORIES.values():
            if q.text.lower() in (c['singular'].lower(), c['plural'].lower()):
                body['Search'] = {'CategoryRedirect': category_info(c['id'])}
    return ok(body)


def category_info(cid):
    c = CATEGORIES[cid]
    return {'Id': c['id'], 'NameSingular': c['singular'], 'NamePlural': c['plural'],
            'ParentCategory': category_info(c['parent']) if c['parent'] else None,
            'ParentGroup': catalog.group_header(c['group'])}


# ---- product details ------------------------------------------------------------------------

def alternatives(p):
    """The variant choices of a product: one group per feature in which its variants differ."""
    if not p['variants']:
        return []
    family = [x for x in PRODUCTS.values() if x['variants'] == p['variants']]
    out = []
    for fid, f in FEATURES.items():
        vals = {x['features'].get(fid) for x in family}
        if len(vals) < 2 or None in vals:
            continue
        specs = []
        for vid in sorted(vals):
            holders = [x for x in family if x['features'].get(fid) == vid]
            # the variant closest to this product: same values in every other feature first
            best = max(holders, key=lambda x: sum(x['features'].get(k) == v for k, v in p['features'].items()))
            specs.append({'Label': VALUES[vid][1]['name'], 'ProductId': best['id'],
                          'ProductPrice': catalog.money(catalog.price(best)), 'PriceInfo': catalog.price_info(best),
                          'Photo': catalog.photo(best), 'GrayedOutOption': not catalog.available(best),
                          'AllProducts': [x['id'] for x in holders], 'WebUrl': web_url(best)})
        out.append({'Name': f['name'], 'Description': None, 'AlternativeSpecifications': specs,
                    'ShowType': 'Photo' if fid == '3' else 'Text'})
    return out


def web_url(p):
    return 'https://www.shop.example/product/%s' % p['id']


def features_of(p):
    """A product's own features: each value group is named after the product's value."""
    out = []
    for fid, vid in sorted(p['features'].items()):
        value = {'Id': vid, 'ShortName': VALUES[vid][1]['name'], 'FullName': VALUES[vid][1]['name'],
                 'ProductCount': 1, 'Description': None}
        f = feature_json(FEATURES[fid], [value])
        f['ValueGroups'][0].update(FullName=value['FullName'], ShortName=value['ShortName'])
        out.append(f)
    return out + [
        {'Id': 'guarantee', 'FullName': 'Guarantee', 'ShortName': None, 'FilterName': None, 'UnitName': 'months',
         'Type': 'None', 'Description': None,
         'ValueGroups': [{'Id': None, 'FullName': '%d months' % p['guarantee'], 'ShortName': None, 'ProductCount': None,
                          'Values': None, 'Description': None}]}]


def online_availability(p):
    when = catalog.delivery_date(p)
    if catalog.available(p):
        return {'AvailabilityText': 'Available', 'DeliveryText': 'Delivery on %s' % core.iso(when)[:10],
                'DeliveryDate': core.iso(when),
                'AvailabilityTooltipHtml': '<p>In stock in our warehouse. Ordered before %s UTC on a working day, it '
                                           'leaves the warehouse the same day.</p>' % core.iso(catalog.cutoff())[11:16],
                'ExpirationTime': core.iso(catalog.cutoff()) if core.now() < catalog.cutoff() else None,
                'AvailabilityCode': 'available'}
    if p.get('withdrawn'):
        return {'AvailabilityText': 'Unavailable', 'DeliveryText': None, 'DeliveryDate': None,
                'AvailabilityTooltipHtml': None, 'ExpirationTime': None, 'AvailabilityCode': 'unavailable'}
    return {'AvailabilityText': 'Temporarily unavailable', 'DeliveryText': None, 'DeliveryDate': None,
            'AvailabilityTooltipHtml': None, 'ExpirationTime': None, 'AvailabilityCode': 'temporary_unavailable'}


def department_availability(p, d):
    n = catalog.department_stock(p, d)
    when = catalog.delivery_date(p, 'Department', dept=d)
    return {'DepartmentHeader': {'Id': d['id'], 'Name': d['name']}, 'AvailableCount': n,
            'AvailabilityText': 'On the shelf' if n else ('To order' if catalog.available(p) else 'Unavailable'),
            'DeliveryText': 'Pick up today' if n else 'Pick up on %s' % core.iso(when)[:10],
            'DeliveryDate': core.iso(when) if catalog.available(p) else None}


def shipment_costs(p):
    names = {'Courier': 'Courier', 'InPost': 'Parcel locker', 'PolishPostDeliveryPoint': 'Post office pickup',
             'NeonetPickupPoint': 'Partner shop pickup', 'Department': 'Store pickup'}
    return [{'Title': names[m], 'Value': catalog.shipping_cost(p, m), 'Html': None, 'ShipmentMethod': m,
             'PaymentMethod': 'Prepayment', 'Target': 'All'} for m in catalog.SHIPPING]


def buy_box(p, dept_id=None):
    items = []
    if p.get('esd'):
        items.append({'Type': 'DeliveryPrice_EmailESDDelivery', 'Props': {'MainText': 'Free e-mail delivery',
                                                                          'Subtitle': 'The key comes by e-mail'}})
    elif catalog.available(p):
        before_cutoff = core.now() < catalog.cutoff()
        when = core.iso(catalog.delivery_date(p))
        if before_cutoff:
            items.append({'Type': 'DeliveryDate_WithCutoff', 'Props': {
                'MainText': 'Delivery on %s' % when[:10], 'Subtitle': 'Order by %s' % core.iso(catalog.cutoff())[11:16],
                'Date': when, 'Cutoff': core.iso(catalog.cutoff())}})
        else:
            items.append({'Type': 'DeliveryDate', 'Props': {'MainText': 'Delivery on %s' % when[:10],
                                                            'Subtitle': 'Courier delivery', 'Date': when}})
        cost = catalog.shipping_cost(p, 'Courier')
        if cost:
            items.append({'Type': 'DeliveryPrice_PaidDelivery', 'Props': {
                'MainText': 'Delivery from %.2f' % min(v for v in catalog.SHIPPING.values() if v), 'Subtitle': 'Courier',
                'Price': '%.2f' % cost}})
        else:
            items.append({'Type': 'DeliveryPrice_FreeDelivery', 'Props': {'MainText': 'Free delivery',
                                                                           'Subtitle': 'Courier and parcel lockers'}})
        items.append({'Type': 'DeliveryPrice_FreeDepartment', 'Props': {'MainText': 'Free store pickup',
                                                                         'Subtitle': 'In %d stores' % len(catalog.DEPARTMENTS),
                                                                         'Price': '0.00'}})
    if not p.get('esd') and not (dept_id and catalog.department(dept_id)):
        shelves = sum(1 for d in catalog.PLACES['departments'] if catalog.department_stock(p, d))
        items.append({'Type': 'DepartmentAvailability_DepartmentNotSelected', 'Props': {
            'MainText': 'On the shelf in %d of %d stores' % (shelves, len(catalog.DEPARTMENTS)), 'Subtitle': 'Check the stores'}})
    return {'BuyBoxItems': items}


def comment_statistics(p, reviews):
    counts = {r: sum(1 for x in reviews if x['rating'] == r) for r in range(1, 6)}
    avg = round(sum(x['rating'] for x in reviews) / len(reviews), 1) if reviews else 0.0
    return {'RatingsFivePoints': [{'RankFivePoints': r, 'Count': counts[r], 'TotalCount': len(reviews)} for r in range(5, 0, -1)],
            'TotalConfirmedPurchase': sum(1 for x in reviews if x['confirmed']),
            'TotalForThisVariant': sum(1 for x in reviews if x['product'] == p['id']),
            'AverageRatingFivePoints': avg}


def product_banners(p):
    """The product page's banners of a product: one for each of its badges, with the badge's id, so that
    a banner's page (the Badges content zone) is found by it; None for a product without badges."""
    return [{'Id': str(b['id']), 'Title': b['label'], 'Subtitle': b.get('subtitle'), 'Description': None,
             'Photo': catalog.photo({'id': 'badge-%d' % b['id']}, 0, 'banners'), 'Url': None, 'HtmlCode': None,
             'BannerType': 'MobileProductPage', 'Variables': None, 'Conditions': None}
            for b in catalog.CATALOG['badges'] if b['id'] in p['badges']] or None


def details(p, dept_id=None):
    """The ProductDetails shape."""
    item = catalog.product_item(p)
    reviews = reviews_of(p, False)
    group = CATEGORIES[p['category']]['group']
    substitutes = [x for x in PRODUCTS.values() if x['category'] == p['category'] and x['id'] != p['id'] and catalog.available(x)
                   and p['price'] / 2 <= x['price'] <= p['price'] * 2 and (x['variants'] is None or x['variants'] != p['variants'])]
    complements = [x for x in PRODUCTS.values() if CATEGORIES[x['category']]['group'] == group and x['category'] != p['category']]
    marks_ext = [{'Mark': m, 'StartDate': p['added'], 'EndDate': None} for m in p['marks']]
    hot = catalog.is_hot_shot(p)
    item.update({
        'Photos': catalog.photos(p),
        'OnlineAvailability': online_availability(p),
        'DepartmentsAvailability': [department_availability(p, d) for d in catalog.PLACES['departments']],
        'ShipmentCosts': shipment_costs(p),
        'ProductDescription': '<p>%s</p>' % p['description'],
        'Features': features_of(p),
        'SubstituteProducts': [catalog.product_item(x) for x in substitutes[:6]],
        'ComplementaryProducts': [catalog.product_item(x) for x in complements[:6]],
        'AlternativeProducts': alternatives(p) or None,
        'WebUrl': web_url(p),
        'Banners': product_banners(p),
        'ProducerCode': p['code'],
        'ProductMarksExtended': marks_ext,
        'Movies': None,
        'Photos3D': None,
        'CommentStatistics': comment_statistics(p, reviews),
        'CommentsRatingFivePoints': comment_statistics(p, reviews)['AverageRatingFivePoints'],
        'CommentsCount': len(reviews),
        'EnergyLabel': None,
        'IsAvailableInDepartments': any(catalog.department_stock(p, d) > 0 for d in catalog.PLACES['departments']),
        'ProductLimitation': {'MaxBuyCount': 1, 'ValidationCode': 'ProductLimitOnHotshot'} if hot else
        {'MaxBuyCount': p['buyLimit'], 'ValidationCode': 'ProductLimitOnSKU'} if p.get('buyLimit') else None,
        'MinPriceInfo': {'MinPrice': catalog.min_price(p), 'DateMinPrice': core.iso()},
        'RentInfo': rent_info(p),
        'FreeInstallment': 'Installment0Percent' in p['marks'],
        'BuyBox': buy_box(p, dept_id),
        'ChargerInfo': charger_info(p),
        'IsSameDayDeliveryAvailable': catalog.available(p) and not p.get('esd') and p['weight'] < 20,
        'AllowedCreditLines': credit_lines(p),
        'TradeInProduct': None,
    })
    if dept_id:
        d = catalog.department(dept_id)
        if d:
            item['DepartmentsAvailability'].sort(key=lambda x: x['DepartmentHeader']['Id'] != d['id'])
    return item


def rent_info(p):
    """Laptops may be rented: the price spread over 12, 24 or 36 months, 10% on top."""
    if p['category'] != '20':
        return None
    return {'Prices': [{'Period': m, 'Price': round(p['price'] * 1.1 / m, 2)} for m in (12, 24, 36)],
            'RedirectUrl': web_url(p) + '/rent?months={rentPeriod}'}


def charger_info(p):
    c = p.get('charger')
    return c and {'Min': c.get('min'), 'Max': c.get('max'), 'Included': c['included'], 'PowerDelivery': c['powerDelivery']}


def credit_lines(p):
    if catalog.installment_minimum(p) is None:
        return []
    free = 'Installment0Percent' in p['marks']
    return [{'Id': 1 if free else 2, 'PaymentMethodId': 'FreeInstallmentSantander' if free else 'InstallmentCreditAgricole',
             'Title': '0% installments' if free else 'Installments', 'FreeInstallment': free}]


@route('GET', r'Products/(?P<id>\d+)')
def product_details(req):
    p = catalog.product(req.params['id'])
    if not p:
        return error(404, 'No product %s' % req.params['id'], 'ProductNotFound')
    return ok(details(p, req.arg('SelectedDepartmentId')))


@route('GET', r'Products/Catalog')
def product_catalog(req):
    ids = req.args('productIds')
    return ok({p['id']: {'PhotoUrlTemplate': catalog.photo(p)['UrlTemplate'], 'FeatureSummary': p['summary']}
               for p in map(catalog.product, ids) if p})


@route('GET', r'Products/SearchHints')
def search_hints(req):
    text = (req.arg('text') or '').strip()
    try:
        limit = int(req.arg('limit') or 10)
    except ValueError:
        return error(400, 'Bad limit', 'InvalidLimit')
    group = req.arg('groupID')
    kinds = set(x.lower() for x in req.args('withType'))
    if not text:
        return ok([])
    found = [p for p in PRODUCTS.values() if match_score(p, text, True, False)
             and (not group or CATEGORIES[p['category']]['group'] == group)]
    found.sort(key=lambda p: (-match_score(p, text, True, False), -p['popularity']))
    hints = []
    if not kinds or 'phrase' in kinds:
        seen = set()
        for p in found:
            phrase = ' '.join(words(p['name'])[:3])
            if phrase not in seen:
                seen.add(phrase)
                hints.append({'Type': 'Phrase', 'Hint': phrase,
                              'ProductQueryCriteria': criteria(searchText=phrase)})
    if not kinds or 'category' in kinds:
        for cid in sorted({p['category'] for p in found}):
            c = CATEGORIES[cid]
            hints.append({'Type': 'Category', 'Hint': c['plural'], 'CategoryHeader': catalog.category_header(cid),
                          'PhotoUrlTemplate': catalog.photo({'id': cid}, 0, 'categories')['UrlTemplate'],
                          'ProductQueryCriteria': criteria(categoryIds=cid, searchText=text)})
    if not kinds or 'product' in kinds:
        for p in found:
            hints.append({'Type': 'Product', 'Hint': p['name'], 'PhotoUrlTemplate': catalog.photo(p)['UrlTemplate'],
                          'ProductHeader': {'CommentsRatingFivePoints': catalog.rating(p), 'CommentsCount': len(p['reviews']),
                                            'ProducerCode': p['code'], 'Id': p['id'], 'Name': p['name'],
                                            'PriceInfo': catalog.price_info(p), 'Producer': catalog.producer_header(p),
                                            'Category': catalog.category_header(p['category']), 'MainPhoto': catalog.photo(p),
                                            'WebUrl': web_url(p), 'IsEsd': False, 'PromotionInfo': catalog.promotion_info(p),
                                            'PromotionGainValue': catalog.gain(p)}})
    return ok(hints[:limit])


def criteria(**given):
    keys = ['GroupIds', 'CategoryIds', 'ProducerIds', 'ProductIds', 'SearchText', 'SearchInDescription',
            'FeatureValueIds', 'FeatureRanges', 'PriceRange', 'GuaranteeLengths', 'Ean', 'Departments',
            'AvailabilityStatus', 'ProductMarks', 'Expand']
    out = {k: None for k in keys}
    for k, v in given.items():
        out[k[0].upper() + k[1:]] = v
    return out


@route('GET', r'Products/SearchCorrections')
def search_corrections(req):
    text = (req.arg('text') or '').strip()
    fixed = corrections(text) if text else None
    return ok([fixed] if fixed else [])


@route('GET', r'Products/FeatureValues')
def feature_values(req):
    producer, model = (req.arg('producer') or '').lower(), (req.arg('model') or '').lower()
    if not producer or not model:
        return error(400, 'producer and model are required', 'InvalidRequest')
    matching = [p for p in PRODUCTS.values()
                if PRODUCERS[p['producer']]['name'].lower() == producer and p['model'].lower() == model]
    out = []
    for p in matching:
        for fid, vid in sorted(p['features'].items()):
            # FeatureValueData.Id is a number: the value's place among all values
            entry = {'Id': int(fid) * 100 + int(vid.split('-')[1]), 'Name': '%s: %s' % (FEATURES[fid]['name'], VALUES[vid][1]['name'])}
            if entry not in out:
                out.append(entry)
    return ok(out)


@route('GET', r'Products/Dimensions')
def dimensions(req):
    out = []
    for pid in req.args('productIds'):
        p = catalog.product(pid)
        if not p:
            return error(404, 'No product %s' % pid, 'ProductNotFound')
        out.append({'ProductId': p['id'], 'Width': p['width'], 'Height': p['height'], 'Depth': p['depth'], 'Weight': p['weight']})
    return ok(out)


@route('GET', r'Products/DeliveryDate')
def delivery_dates(req):
    items = [catalog.product(pid) for pid in req.args('ProductIds')]
    if not items or None in items:
        return error(404, 'Unknown product', 'ProductNotFound')

    def latest(method, dept=None):
        return max(catalog.delivery_date(p, method, dept=dept) for p in items)

    def item(id_, name, when):
        return {'Id': id_, 'Name': name, 'DeliveryDate': core.iso(when), 'CutoffTime': core.iso(catalog.cutoff())}
    return ok({
        'Department': [item(d['id'], d['name'], latest('Department', d)) for d in catalog.PLACES['departments']],
        'InPost': [item('InPost', 'Parcel locker', latest('InPost'))],
        'Courier': [item('Courier', 'Courier', latest('Courier'))],
        'PolishPostDeliveryPoint': [item('PolishPostDeliveryPoint', 'Post office pickup', latest('PolishPostDeliveryPoint'))],
    })


@route('GET', r'Products/CompareProducts')
def compare(req):
    ids = req.args('productsIds')
    chosen = [catalog.product(i) for i in ids]
    if None in chosen:
        return error(404, 'Unknown product among %s' % ','.join(ids), 'ProductNotFound')
    dept = catalog.department(req.arg('selectedDepartmentId'))
    groups = {}
    for p in chosen:
        groups.setdefault(p['category'], []).append(p)
    out = []
    for cid, members in groups.items():
        c = CATEGORIES[cid]
        fids = sorted({f for p in members for f in p['features']})
        rows = []
        for p in members:
            feats = []
            for fid in fids:
                mine = p['features'].get(fid)
                theirs = {x['features'].get(fid) for x in members}
                feats.append({'Id': fid, 'FullName': FEATURES[fid]['name'], 'ValueGroups': [
                    {'Id': mine, 'FullName': VALUES[mine][1]['name'] if mine else '-', 'IsDifferent': len(theirs) > 1}]})
            theirs = {x['guarantee'] for x in members}
            feats.append({'Id': 'guarantee', 'FullName': 'Guarantee', 'ValueGroups': [
                {'Id': None, 'FullName': '%d months' % p['guarantee'], 'IsDifferent': len(theirs) > 1}]})
            item = catalog.product_item(p)
            for k in ('AlternativeProducts', 'AlternativeProductItems', 'Badges', 'IsGiftCard', 'FeatureSummary'):
                item.pop(k)
            depts = [department_availability(p, d) for d in catalog.PLACES['departments']]
            if dept:
                depts.sort(key=lambda x: x['DepartmentHeader']['Id'] != dept['id'])
            item.update({'Features': feats, 'OnlineAvailability': online_availability(p), 'DepartmentsAvailability': depts,
                         'ShipmentCosts': shipment_costs(p),
                         'ProductMarksExtended': [{'Mark': m, 'StartDate': p['added'], 'EndDate': None} for m in p['marks']],
                         'AllowedCreditLines': credit_lines(p),
                         'IsAvailableInDepartments': any(catalog.department_stock(p, d) > 0 for d in catalog.PLACES['departments']),
                         'BuyBox': buy_box(p)})
            rows.append(item)
        out.append({'GroupId': c['group'], 'GroupNamePlural': GROUPS[c['group']]['name'], 'CategoryId': cid,
                    'CategoryNamePlural': c['plural'], 'Products': rows})
    return ok(out)


@route('GET', r'Products/Carousels/Singles')
def carousel_singles(req):
    out = []
    for pid in req.args('ids'):
        p = catalog.product(pid)
        if not p:
            continue
        c = CATEGORIES[p['category']]
        top = c if not c['parent'] else CATEGORIES[c['parent']]
        sub = {'Id': int(c['id']), 'NameSingular': c['singular'], 'NamePlural': c['plural']} if c['parent'] else None
        out.append({'AvailabilityStatus': catalog.availability_status(p),
                    'Marks': [{'Mark': m, 'StartDate': p['added'], 'EndDate': None} for m in p['marks']],
                    'Id': p['id'], 'Name': p['name'], 'PriceInfo': catalog.price_info(p),
                    'Producer': catalog.producer_header(p), 'MainPhoto': {'UrlTemplate': catalog.photo(p)['UrlTemplate']},
                    'Group': {'Id': c['group'], 'Name': GROUPS[c['group']]['name'],
                              'Category': {'Id': top['id'], 'NameSingular': top['singular'], 'NamePlural': top['plural'],
                                           'Subcategory': sub}},
                    'CommentsRating': catalog.rating(p), 'CommentsCount': len(p['reviews']),
                    'PromotionInfo': catalog.promotion_info(p)})
    return ok({'Items': out})


@route('GET', r'Products/(?P<id>\d+)/DepartmentsAvailability')
def departments_availability(req):
    p = catalog.product(req.params['id'])
    if not p:
        return error(404, 'No product %s' % req.params['id'], 'ProductNotFound')
    return ok([department_availability(p, d) for d in catalog.PLACES['departments']])


@route('POST', r'Products/ProductInfoRequest')
def product_info_request(req):
    body = parse_json(req)
    if body is None or not body.get('ProductId') or not body.get('EmailAddress') or 'PhoneNumber' not in body \
            or not isinstance(body.get('Consents'), list):
        return error(400, 'ProductId, PhoneNumber, EmailAddress and Consents are required', 'InvalidRequest')
    p = catalog.product(body['ProductId'])
    if not p:
        return error(404, 'No product %s' % body['ProductId'], 'ProductNotFound')
    if '@' not in body['EmailAddress']:
        return error(400, 'Invalid e-mail address', 'InvalidEmail', 'EmailAddress')
    S['info_requests'].append({'product': p['id'], 'email': body['EmailAddress'], 'phone': body['PhoneNumber'],
                               'time': core.iso()})
    return ok(None)


# ---- reviews (comments) ---------------------------------------------------------------------

def reviews_of(p, include_alternatives):
    """Every review of a product (and of its variants), from the data and from the state."""
    family = [p['id']]
    if include_alternatives and p['variants']:
        family = [x['id'] for x in PRODUCTS.values() if x['variants'] == p['variants']]
    out = []
    for pid in family:
        for r in PRODUCTS[pid]['reviews']:
            out.append(dict(r, product=pid, user=None))
    out += [r for r in S['reviews'] if r['product'] in family]
    return out


def review_by_id(rid):
    for p in PRODUCTS.values():
        for r in p['reviews']:
            if r['id'] == rid:
                return dict(r, product=p['id'], user=None)
    for r in S['reviews']:
        if r['id'] == rid:
            return r
    return None


def votes(r):
    up, down = r['up'], r['down']
    for (voter, rid), v in S['review_votes'].items():
        if rid == r['id']:
            up, down = up + (v == 'Up'), down + (v == 'Down')
    return {'VotesUp': up, 'VotesDown': down}


def modifiers(p):
    """The variant features of a product, as the review lists name the variant reviewed."""
    if not p['variants']:
        return []
    return [{'Name': a['Name'], 'Value': next(s['Label'] for s in a['AlternativeSpecifications'] if p['id'] in s['AllProducts'])}
            for a in alternatives(p)]


def review_photo(r, i, colour):
    base = '%s/images.store.example/reviews/%s/%d/' % (core.ORIGIN, colour, i)
    return {'Url': base + 'large.png', 'ThumbnailUrl': base + 'small.png', 'Status': r.get('status', 'Approved')}


def product_comment(r, me):
    p = PRODUCTS[r['product']]
    own = r['user'] is not None and r['user'] == me
    return {'ProductId': p['id'],
            'Product': {'Id': p['id'], 'IsUnavailable': not catalog.available(p), 'Modifiers': modifiers(p)},
            'Id': r['id'], 'AuthorName': r['author'], 'IsRegisteredAuthor': r['user'] is not None or r['confirmed'],
            'IsAdminAuthor': False, 'CreateTime': r['date'], 'IsEditable': own,
            'IsVoteAllowed': not own and (me, r['id']) not in S['review_votes'],
            'Body': r['text'] or '', 'ChildComments': None, 'Votes': votes(r), 'Rating': r['rating'],
            'RatingFivePoints': r['rating'], 'IsRatingCalculatedFromSixPoints': False,
            'Photos': [review_photo(r, i, c) for i, c in enumerate(r['photos'])],
            'IsConfirmedByPurchase': r['confirmed']}


REVIEW_SORTS = {'rating': lambda r: r['rating'], 'createtime': lambda r: r['date']}


@route('GET', r'Products/(?P<id>\d+)/Comments')
def comments(req):
    p = catalog.product(req.params['id'])
    if not p:
        return error(404, 'No product %s' % req.params['id'], 'ProductNotFound')
    pre = 'commentQuery.'
    include_alt = (req.arg(pre + 'criteria.includeAlternatives') or 'false').lower() == 'true'
    all_reviews = reviews_of(p, include_alt)
    reviews = list(all_reviews)
    try:
        ratings = {int(x) for x in req.args(pre + 'criteria.rating')}
    except ValueError:
        return error(400, 'Bad rating', 'InvalidRating')
    if ratings:
        reviews = [r for r in reviews if r['rating'] in ratings]
    if (req.arg(pre + 'criteria.onlyConfirmedPurchase') or 'false').lower() == 'true':
        reviews = [r for r in reviews if r['confirmed']]
    sort = (req.arg(pre + 'sort') or '').strip()
    reviews.sort(key=lambda r: r['date'], reverse=True)
    if sort:
        bits = sort.split()
        if bits[0].lower() not in REVIEW_SORTS:
            return error(400, 'Unknown sort: %s' % sort, 'InvalidSort')
        reviews.sort(key=REVIEW_SORTS[bits[0].lower()], reverse=len(bits) > 1 and bits[1].lower() == 'desc')
    else:
        reviews.sort(key=lambda r: votes(r)['VotesUp'] - votes(r)['VotesDown'], reverse=True)
    try:
        page, total, pages, current = catalog.paged(reviews, req.arg(pre + 'pagination.pageSize'),
                                                    req.arg(pre + 'pagination.currentPage'))
    except ValueError:
        return error(400, 'Bad paging', 'InvalidPagination')
    me = user_key(req)
    return ok({'Statistics': comment_statistics(p, all_reviews), 'Items': [product_comment(r, me) for r in page],
               'TotalCount': total, 'TotalPages': pages, 'Page': current})


@route('GET', r'Products/(?P<id>\d+)/Comments/Photos')
def comment_photos(req):
    p = catalog.product(req.params['id'])
    if not p:
        return error(404, 'No product %s' % req.params['id'], 'ProductNotFound')
    with_details = (req.arg('includeCommentDetails') or 'false').lower() == 'true'
    out = []
    for r in reviews_of(p, True):
        for i, colour in enumerate(r['photos']):
            ph = review_photo(r, i, colour)
            out.append({'Photo': {'Url': ph['Url'], 'ThumbnailUrl': ph['ThumbnailUrl'], 'UrlTemplate': None},
                        'ProductId': r['product'], 'CommentId': r['id'],
                        'Details': {'AuthorName': r['author'], 'CreateTime': r['date'],
                                    'Body': r['text'] if with_details else None, 'Rating': r['rating'],
                                    'RatingFivePoints': r['rating'], 'IsRatingCalculatedFromSixPoints': False,
                                    'IsConfirmedByPurchase': r['confirmed'], 'Votes': votes(r)},
                        'Product': {'Id': r['product'], 'IsUnavailable': not catalog.available(PRODUCTS[r['product']]),
                                    'Modifiers': modifiers(PRODUCTS[r['product']])} if with_details else None})
    return ok({'Items': out})


@route('POST', r'Products/(?P<id>\d+)/Comments/(?P<cid>[^/]+)/Votes')
def vote_comment(req):
    r = review_by_id(req.params['cid'])
    if not r or r['product'] not in [x['id'] for x in PRODUCTS.values()
                                     if x['id'] == req.params['id'] or (x['variants'] and x['variants'] == PRODUCTS.get(req.params['id'], {}).get('variants'))]:
        return error(404, 'No comment %s' % req.params['cid'], 'CommentNotFound')
    vote = (req.arg('vote') or '').capitalize()
    if vote not in ('Up', 'Down'):
        return error(400, 'vote must be Up or Down', 'InvalidVote', 'vote')
    me = user_key(req)
    if r['user'] is not None and r['user'] == me:
        return error(400, 'You cannot vote on your own comment', 'OwnComment')
    if (me, r['id']) in S['review_votes']:
        return error(409, 'Already voted', 'AlreadyVoted')
    S['review_votes'][(me, r['id'])] = vote
    return ok(None)


@route('GET', r'Products/(?P<id>\d+)/UserCommentStatus')
def user_comment_status(req):
    p = catalog.product(req.params['id'])
    if not p:
        return error(404, 'No product %s' % req.params['id'], 'ProductNotFound')
    me = user_key(req)
    mine = next((r for r in S['reviews'] if r['product'] == p['id'] and r['user'] == me), None)
    return ok({'Comment': product_comment(mine, me) if mine else None, 'CanCreateComments': mine is None})


@route('POST', r'Products/(?P<id>\d+)/PhotoAttachments')
def photo_attachments(req):
    p = catalog.product(req.params['id'])
    if not p:
        return error(404, 'No product %s' % req.params['id'], 'ProductNotFound')
    ctype = req.headers.get('content-type', '')
    m = re.search(r'boundary=("?)([^";]+)\1', ctype)
    if not ctype.startswith('multipart/') or not m:
        return error(400, 'A multipart body is required', 'InvalidRequest')
    boundary = ('--' + m.group(2)).encode()
    ids = []
    for part in req.body.split(boundary)[1:]:
        if part.startswith(b'--'):
            break
        head, _, data = part.partition(b'\r\n\r\n')
        if b'filename=' not in head and b'image/' not in head:
            continue
        data = data.rstrip(b'\r\n')
        if not data:
            continue
        # the photo is kept as one colour: the average of its bytes, enough for a plain image
        colour = '%02X%02X%02X' % (sum(data[0::3]) // max(1, len(data[0::3])) % 256,
                                   sum(data[1::3]) // max(1, len(data[1::3])) % 256,
                                   sum(data[2::3]) // max(1, len(data[2::3])) % 256)
        aid = uuid.uuid4().hex
        S['attachments'][aid] = {'product': p['id'], 'colour': colour}
        ids.append(aid)
    if not ids:
        return error(400, 'No photo in the request', 'NoPhoto')
    return ok(ids)


@route('POST', r'Products/(?P<id>\d+)/Comments')
def add_comment(req):
    p = catalog.product(req.params['id'])
    if not p:
        return error(404, 'No product %s' % req.params['id'], 'ProductNotFound')
    body = parse_json(req)
    if body is None or not isinstance(body.get('AuthorName'), str) or not body['AuthorName'].strip():
        return error(400, 'AuthorName is required', 'InvalidRequest', 'AuthorName')
    rating = body.get('Rating')
    if not isinstance(rating, int) or not 1 <= rating <= 5:
        return error(400, 'Rating must be 1 to 5', 'InvalidRating', 'Rating')
    user = catalog.current_user(req)
    if not user and '@' not in (body.get('UnloggedCustomerEmail') or ''):
        return error(400, 'An e-mail address is required', 'InvalidEmail', 'UnloggedCustomerEmail')
    me = user_key(req)
    if any(r['product'] == p['id'] and r['user'] == me for r in S['reviews']):
        return error(409, 'You have already reviewed this product', 'CommentExists')
    photos = []
    for aid in body.get('AttachmentIds') or []:
        att = S['attachments'].get(aid)
        if not att or att['product'] != p['id']:
            return error(400, 'Unknown attachment %s' % aid, 'InvalidAttachment', 'AttachmentIds')
        photos.append(att['colour'])
    review = {'id': 'u%d' % (len(S['reviews']) + 1), 'author': body['AuthorName'].strip(), 'rating': rating,
              'text': body.get('Body') or '', 'date': core.iso(), 'confirmed': bought(req, p['id']),
              'photos': photos, 'up': 0, 'down': 0, 'product': p['id'], 'user': me}
    S['reviews'].append(review)
    c = product_comment(review, me)
    return ok({'Id': c['Id'], 'AuthorName': c['AuthorName'], 'IsAdminAuthor': False, 'CreateTime': c['CreateTime'],
               'Body': c['Body'], 'ChildComments': None,
               'Photos': [{'Url': x['Url'], 'ThumbnailUrl': x['ThumbnailUrl'], 'Status': x['Status']} for x in c['Photos']],
               'Votes': c['Votes'], 'IsConfirmedByPurchase': c['IsConfirmedByPurchase'], 'IsVoteAllowed': False})


# ---- questions and answers ------------------------------------------------------------------

def questions_of(p, include_alternatives):
    family = [p['id']]
    if include_alternatives and p['variants']:
        family = [x['id'] for x in PRODUCTS.values() if x['variants'] == p['variants']]
    out = []
    for pid in family:
        out += [dict(q, product=pid, user=None) for q in PRODUCTS[pid]['questions']]
    out += [q for q in S['questions'] if q['product'] in family]
    return out


def question_by_id(qid):
    for p in PRODUCTS.values():
        for q in p['questions']:
            if q['id'] == qid:
                return dict(q, product=p['id'], user=None)
    return next((q for q in S['questions'] if q['id'] == qid), None)


def answers_of(q):
    return [dict(a, user=None) for a in q.get('answers', [])] + [a for a in S['answers'] if a['question'] == q['id']]


def qa_votes(kind, item):
    up, down = item['up'], item['down']
    for (voter, k, i), v in S['qa_votes'].items():
        if k == kind and i == item['id']:
            up, down = up + (v == 'Up'), down + (v == 'Down')
    return {'VotesUp': up, 'VotesDown': down}


def answer_vm(a, qid, me):
    return {'Id': a['id'], 'CreateTime': a['date'], 'Body': a['text'],
            'IsVoteAllowed': (me, 'a', a['id']) not in S['qa_votes'] and a.get('user') != me,
            'QuestionId': qid, 'Author': {'Name': a['author'], 'IsAdmin': bool(a.get('shop'))},
            'Votes': qa_votes('a', a)}


def question_vm(q, current, me, page_size=None, page=None):
    p = PRODUCTS[q['product']]
    answers = sorted(answers_of(q), key=lambda a: (not a.get('shop'), a['date']))
    items, total, pages, cur = catalog.paged(answers, page_size, page, default_size=max(1, len(answers)))
    return {'Id': q['id'], 'CreateTime': q['date'], 'Body': q['text'],
            'IsVoteAllowed': (me, 'q', q['id']) not in S['qa_votes'] and q.get('user') != me,
            'Product': {'Id': int(p['id']), 'Name': p['name'], 'IsCurrentVariant': p['id'] == current,
                        'IsUnavailable': not catalog.available(p), 'Link': web_url(p), 'Modifiers': modifiers(p)},
            'Author': {'Name': q['author'], 'IsAdmin': False},
            'Answers': {'Items': [answer_vm(a, q['id'], me) for a in items], 'TotalCount': total,
                        'TotalPages': pages, 'Page': cur},
            'Votes': qa_votes('q', q)}


def next_id(kind):
    if kind == 'q':
        ids = [q['id'] for p in PRODUCTS.values() for q in p['questions']] + [q['id'] for q in S['questions']]
    else:
        ids = [a['id'] for p in PRODUCTS.values() for q in p['questions'] for a in q['answers']] + [a['id'] for a in S['answers']]
    return max(ids or [0]) + 1


@route('GET', r'Products/(?P<id>\d+)/Questions')
def question_list(req):
    p = catalog.product(req.params['id'])
    if not p:
        return error(404, 'No product %s' % req.params['id'], 'ProductNotFound')
    include_alt = (req.arg('IncludeAlternatives') or 'false').lower() == 'true'
    everything = questions_of(p, include_alt)
    kind = req.arg('FilterType') or 'All'
    if kind not in ('All', 'WithAnswers', 'WithoutAnswers'):
        return error(400, 'Unknown FilterType: %s' % kind, 'InvalidFilter', 'FilterType')
    chosen = [q for q in everything if kind == 'All' or bool(answers_of(q)) == (kind == 'WithAnswers')]
    chosen.sort(key=lambda q: q['date'], reverse=True)
    try:
        page, total, pages, current = catalog.paged(chosen, req.arg('PageSize'), req.arg('Page'))
    except ValueError:
        return error(400, 'Bad paging', 'InvalidPagination')
    me = user_key(req)
    answered = sum(1 for q in everything if answers_of(q))
    return ok({'Statistics': {'TotalQuestions': len(everything), 'QuestionsWithAnswers': answered,
                              'QuestionsWithoutAnswers': len(everything) - answered,
                              'TotalQuestionsForCurrentVariant': sum(1 for q in everything if q['product'] == p['id'])},
               'Items': [question_vm(q, p['id'], me) for q in page], 'TotalCount': total, 'TotalPages': pages,
               'Page': current})


def find_question(req):
    p = catalog.product(req.params['id'])
    if not p:
        return None, None, error(404, 'No product %s' % req.params['id'], 'ProductNotFound')
    q = question_by_id(int(req.params['qid']))
    if not q or q['product'] not in [x['id'] for x in questions_family(p)]:
        return p, None, error(404, 'No question %s' % req.params['qid'], 'QuestionNotFound')
    return p, q, None


def questions_family(p):
    return [x for x in PRODUCTS.values() if x['id'] == p['id'] or (p['variants'] and x['variants'] == p['variants'])]


@route('GET', r'Products/(?P<id>\d+)/Questions/(?P<qid>\d+)')
def question(req):
    p, q, bad = find_question(req)
    return bad or ok(question_vm(q, p['id'], user_key(req)))


@route('GET', r'Products/(?P<id>\d+)/Questions/(?P<qid>\d+)/Answers')
def answers(req):
    p, q, bad = find_question(req)
    if bad:
        return bad
    me = user_key(req)
    listed = sorted(answers_of(q), key=lambda a: (not a.get('shop'), a['date']))
    try:
        page, total, pages, current = catalog.paged(listed, req.arg('PageSize'), req.arg('Page'))
    except ValueError:
        return error(400, 'Bad paging', 'InvalidPagination')
    return ok({'Items': [answer_vm(a, q['id'], me) for a in page], 'TotalCount': total, 'TotalPages': pages, 'Page': current})


def author_of(req, body, need_email):
    name = (body.get('AuthorName') or '').strip() or user_name(req)
    email = (body.get('AuthorEmail') or '').strip()
    if not name:
        return None, error(400, 'AuthorName is required', 'InvalidRequest', 'AuthorName')
    if need_email and '@' not in email:
        return None, error(400, 'A valid AuthorEmail is required', 'InvalidEmail', 'AuthorEmail')
    return name, None


@route('POST', r'Products/(?P<id>\d+)/Questions')
def add_question(req):
    p = catalog.product(req.params['id'])
    if not p:
        return error(404, 'No product %s' % req.params['id'], 'ProductNotFound')
    body = parse_json(req)
    if body is None or not (body.get('Body') or '').strip():
        return error(400, 'Body is required', 'InvalidRequest', 'Body')
    name, bad = author_of(req, body, True)
    if bad:
        return bad
    q = {'id': next_id('q'), 'author': name, 'text': body['Body'].strip(), 'date': core.iso(), 'up': 0, 'down': 0,
         'answers': [], 'product': p['id'], 'user': user_key(req)}
    S['questions'].append(q)
    return ok(question_vm(q, p['id'], user_key(req)))


@route('POST', r'Products/(?P<id>\d+)/Questions/(?P<qid>\d+)/Answers')
def add_answer(req):
    p, q, bad = find_question(req)
    if bad:
        return bad
    body = parse_json(req)
    if body is None or not (body.get('Body') or '').strip():
        return error(400, 'Body is required', 'InvalidRequest', 'Body')
    name, bad = author_of(req, body, False)
    if bad:
        return bad
    a = {'id': next_id('a'), 'author': name, 'text': body['Body'].strip(), 'date': core.iso(), 'shop': False,
         'up': 0, 'down': 0, 'question': q['id'], 'user': user_key(req)}
    S['answers'].append(a)
    return ok(answer_vm(a, q['id'], user_key(req)))


def qa_vote(req, kind, item):
    vote = (req.arg('vote') or '').capitalize()
    if vote not in ('Up', 'Down'):
        return error(400, 'vote must be Up or Down', 'InvalidVote', 'vote')
    me = user_key(req)
    if item.get('user') == me:
        return error(400, 'You cannot vote on your own post', 'OwnPost')
    if (me, kind, item['id']) in S['qa_votes']:
        return error(409, 'Already voted', 'AlreadyVoted')
    S['qa_votes'][(me, kind, item['id'])] = vote
    return ok(None)


@route('POST', r'Products/(?P<id>\d+)/Questions/(?P<qid>\d+)/Votes')
def vote_question(req):
    p, q, bad = find_question(req)
    return bad or qa_vote(req, 'q', q)


@route('POST', r'Products/(?P<id>\d+)/Questions/(?P<qid>\d+)/Answers/(?P<aid>\d+)/Votes')
def vote_answer(req):
    p, q, bad = find_question(req)
    if bad:
        return bad
    a = next((x for x in answers_of(q) if x['id'] == int(req.params['aid'])), None)
    if not a:
        return error(404, 'No answer %s' % req.params['aid'], 'AnswerNotFound')
    return qa_vote(req, 'a', a)


# ---- the user's reviews ---------------------------------------------------------------------

def bought(req, pid):
    return any(x['product'] == pid for x in purchases(req))


def purchases(req):
    """The products the logged-in user ordered, [{'product', 'order', 'time'}], from the account
    half's accounts.ordered_products(user) when it offers one."""
    user = catalog.current_user(req)
    if not user:
        return []
    try:
        import accounts
    except ImportError:
        return []
    if not hasattr(accounts, 'ordered_products'):
        return []
    return [x for x in accounts.ordered_products(user) if catalog.product(x['product'])]


def reviews_group(p):
    c = CATEGORIES[p['category']]
    top = CATEGORIES[c['parent']] if c['parent'] else c
    return {'Id': int(c['group']), 'Name': GROUPS[c['group']]['name'],
            'Category': {'Id': int(top['id']), 'NameSingular': top['singular'], 'NamePlural': top['plural'],
                         'Subcategory': {'Id': int(c['id']), 'NameSingular': c['singular'], 'NamePlural': c['plural']}
                         if c['parent'] else None}}


def reviewed_product(p):
    return {'Id': p['id'], 'Name': p['name'], 'Producer': catalog.producer_header(p),
            'MainPhoto': {'UrlTemplate': catalog.photo(p)['UrlTemplate']}, 'WebUrl': web_url(p),
            'PriceInfo': catalog.price_info(p), 'Group': reviews_group(p)}


def sort_by(items, sort, keys):
    if not sort:
        return items
    bits = sort.split()
    key = keys.get(bits[0].lower())
    if key is None:
        return None
    return sorted(items, key=key, reverse=len(bits) > 1 and bits[1].lower() == 'desc')


@route('GET', r'Products/Reviews/Evaluated')
def evaluated(req):
    if not catalog.current_user(req):
        return error(401, 'Log in to see your reviews', 'Unauthorized')
    me = user_key(req)
    orders = {x['product']: x for x in purchases(req)}
    mine = [r for r in S['reviews'] if r['user'] == me]
    mine = sort_by(sorted(mine, key=lambda r: r['date'], reverse=True), req.arg('Sort'),
                   {'createtime': lambda r: r['date'], 'rating': lambda r: r['rating']})
    if mine is None:
        return error(400, 'Unknown sort: %s' % req.arg('Sort'), 'InvalidSort')
    try:
        page, total, pages, current = catalog.paged(mine, req.arg('Pagination.PageSize'), req.arg('Pagination.CurrentPage'))
    except ValueError:
        return error(400, 'Bad paging', 'InvalidPagination')
    items = []
    for r in page:
        p = PRODUCTS[r['product']]
        order = orders.get(p['id'])
        items.append({'Product': reviewed_product(p), 'Id': r['id'], 'CreateTime': r['date'], 'IsVoteAllowed': False,
                      'Body': r['text'], 'ChildComments': None, 'Votes': votes(r), 'Rating': r['rating'],
                      'RatingFivePoints': r['rating'], 'IsRatingCalculatedFromSixPoints': False,
                      'Photos': [dict(review_photo(r, i, c), PhotoId='%s-%d' % (r['id'], i), UrlTemplate=None,
                                      AuthorName=r['author']) for i, c in enumerate(r['photos'])],
                      'IsConfirmedByPurchase': r['confirmed'],
                      'Order': {'Id': order['order'], 'CreateTime': order['time']} if order else None,
                      'AuthorName': r['author']})
    return ok({'Items': items, 'TotalCount': total, 'TotalPages': pages, 'Page': current})


def to_evaluate(req):
    me = user_key(req)
    reviewed = {r['product'] for r in S['reviews'] if r['user'] == me}
    dismissed = S['dismissed'].get(me, set())
    seen, out = set(), []
    for x in sorted(purchases(req), key=lambda x: x['time'], reverse=True):
        if x['product'] in reviewed or x['product'] in dismissed or x['product'] in seen:
            continue
        seen.add(x['product'])
        out.append(x)
    return out


@route('GET', r'Products/Reviews/ToEvaluate')
def products_to_evaluate(req):
    if not catalog.current_user(req):
        return error(401, 'Log in to see the products to review', 'Unauthorized')
    items = sort_by(to_evaluate(req), req.arg('Sort'),
                    {'createtime': lambda x: x['time'], 'productname': lambda x: PRODUCTS[x['product']]['name'].lower()})
    if items is None:
        return error(400, 'Unknown sort: %s' % req.arg('Sort'), 'InvalidSort')
    try:
        page, total, pages, current = catalog.paged(items, req.arg('Pagination.PageSize'), req.arg('Pagination.CurrentPage'))
    except ValueError:
        return error(400, 'Bad paging', 'InvalidPagination')
    return ok({'Items': [dict(reviewed_product(PRODUCTS[x['product']]), Order={'Id': x['order'], 'CreateTime': x['time']})
                         for x in page], 'TotalCount': total, 'TotalPages': pages, 'Page': current})


@route('DELETE', r'Products/Reviews/ToEvaluate/(?P<id>\d+)')
def remove_to_evaluate(req):
    if not catalog.current_user(req):
        return error(401, 'Log in first', 'Unauthorized')
    if req.params['id'] not in {x['product'] for x in to_evaluate(req)}:
        return error(404, 'Product %s is not waiting for a review' % req.params['id'], 'ProductNotFound')
    S['dismissed'].setdefault(user_key(req), set()).add(req.params['id'])
    return ok(None)
